package selsano.view.features.login.data.dto.response;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.uimodel3.LoginDataUiModel;
import app.uimodel3.LoginResultUiModel;
import app.uimodel3.LoginUiModel;
import app.uimodel3.UserDataUiModel;

public final class LoginResponseKt {
    public static final UserDataUiModel toDomain(UserData receiver) {
        // Arguments are positional, so the getter order must match the UserDataUiModel
        // constructor's parameter order; a swap between two values of the same type would still
        // compile.
        return new UserDataUiModel(receiver.getUserId(), receiver.getUserName(), receiver.getEmailVerification(), receiver.getFullName(), receiver.getHasPassword(), receiver.getBirthDate(), receiver.getGender(), receiver.getCity(), receiver.getGroups(), receiver.getProviderKey(), receiver.getProviderToken(), receiver.getProviderRefreshToken(), receiver.getAllowChangePassword(), receiver.getContactPermission(), receiver.getConsentRequired());
    }

    public static final LoginDataUiModel toDomain(LoginData receiver) {
        String status = receiver.getStatus();
        List<LoginResult> result = receiver.getResult();
        ArrayList list;
        if (result != null) {
            ArrayList<LoginResultUiModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (LoginResult item : result) {
                arrayList.add(toDomain(item));
            }
            // The model receives this new list, not arrayList, after both are passed to filterNotNullTo.
            list = new ArrayList<>();
            CollectionsKt.filterNotNullTo(arrayList, list);
        } else {
            // Unlike the forgot-password and register mappers, a missing result list yields an
            // empty list, so the model never gets a null list here.
            list = new ArrayList<>();
        }
        return new LoginDataUiModel(status, list);
    }

    public static final LoginResultUiModel toDomain(LoginResult receiver) {
        String message = receiver.getMessage();
        String returnUrl = receiver.getReturnUrl();
        UserData userData = receiver.getUserData();
        return new LoginResultUiModel(message, returnUrl, userData != null ? toDomain(userData) : null);
    }

    public static final LoginUiModel toDomain(LoginResponse receiver) {
        LoginData data = receiver.getData();
        return new LoginUiModel(data != null ? toDomain(data) : null);
    }
}
