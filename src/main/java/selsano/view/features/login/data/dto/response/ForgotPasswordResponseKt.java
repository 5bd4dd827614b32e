package selsano.view.features.login.data.dto.response;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.uimodel3.DataUiModel;
import uimodel.ForgotPasswordResultUiModel;
import app.uimodel3.ForgotPasswordUiModel;

/**
 * Maps forgot-password response DTOs to UI models. A missing data block or result list stays null
 * and is not replaced by an empty value.
 */
public final class ForgotPasswordResponseKt {
    public static final DataUiModel toDomain(Data receiver) {
        String status = receiver.getStatus();
        List<ForgotPasswordResult> result = receiver.getResult();
        ArrayList<ForgotPasswordResultUiModel> list;
        // A null result list maps to a null list here, unlike the login mapper, which substitutes
        // an empty one.
        if (result != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (ForgotPasswordResult item : result) {
                list.add(toDomain(item));
            }
        } else {
            list = null;
        }
        return new DataUiModel(status, list);
    }

    public static final ForgotPasswordUiModel toDomain(ForgotPasswordResponse receiver) {
        Data data = receiver.getData();
        return new ForgotPasswordUiModel(data != null ? toDomain(data) : null);
    }

    public static final ForgotPasswordResultUiModel toDomain(ForgotPasswordResult receiver) {
        return new ForgotPasswordResultUiModel(receiver.getMessage());
    }
}
