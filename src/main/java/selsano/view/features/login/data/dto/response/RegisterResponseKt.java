package selsano.view.features.login.data.dto.response;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.uimodel3.ProfileUiModel;
import app.uimodel3.RegisterDataUiModel;
import uimodel.RegisterResultUiModel;
import app.uimodel3.RegisterUiModel;
import app.uimodel3.UserUiModel;

public final class RegisterResponseKt {
    /**
     * Builds the user model positionally, so each local must line up with the UserUiModel
     * constructor; profile is mapped through the Profile overload only when present.
     */
    public static final UserUiModel toDomain(User receiver) {
        String id = receiver.getId();
        String userName = receiver.getUserName();
        String email = receiver.getEmail();
        String provider = receiver.getProvider();
        String providerId = receiver.getProviderId();
        String createdDate = receiver.getCreatedDate();
        String password = receiver.getPassword();
        Profile profile = receiver.getProfile();
        Boolean isLockedOut = receiver.isLockedOut();
        Boolean isConfirmed = receiver.isConfirmed();
        ArrayList groups = receiver.getGroups();
        // Null groups, roles, savedQueries and channels each become a fresh empty list, so model
        // consumers can iterate them without null checks; non-null lists are passed on as the
        // getter returned them, not copied here.
        if (groups == null) {
            groups = new ArrayList<>();
        }
        ArrayList list = groups;
        ArrayList roles = receiver.getRoles();
        if (roles == null) {
            roles = new ArrayList<>();
        }
        ArrayList list2 = roles;
        String application = receiver.getApplication();
        ArrayList savedQueries = receiver.getSavedQueries();
        if (savedQueries == null) {
            savedQueries = new ArrayList<>();
        }
        ArrayList list3 = savedQueries;
        ArrayList channels = receiver.getChannels();
        if (channels == null) {
            channels = new ArrayList<>();
        }
        return new UserUiModel(id, userName, email, provider, providerId, createdDate, password, profile != null ? toDomain(profile) : null, isLockedOut, isConfirmed, list, list2, application, list3, channels);
    }

    public static final RegisterDataUiModel toDomain(RegisterData receiver) {
        String status = receiver.getStatus();
        List<Result> result = receiver.getResult();
        ArrayList domain;
        // A result list of three items gives a list sized three holding three
        // RegisterResultUiModel objects in the same order; a null list stays null instead of
        // empty.
        if (result != null) {
            domain = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (Result item : result) {
                domain.add(toDomain(item));
            }
        } else {
            domain = null;
        }
        User user = receiver.getUser();
        UserUiModel userModel = user != null ? toDomain(user) : null;
        return new RegisterDataUiModel(status, domain, userModel, receiver.isNewUser());
    }

    public static final RegisterResultUiModel toDomain(Result receiver) {
        return new RegisterResultUiModel(receiver.getMessage());
    }

    public static final RegisterUiModel toDomain(RegisterResponse receiver) {
        RegisterData data = receiver.getData();
        return new RegisterUiModel(data != null ? toDomain(data) : null);
    }

    public static final ProfileUiModel toDomain(Profile receiver) {
        // As in the user mapper, null files, addresses, phones and interested lists become empty
        // lists; education and the scalar fields pass through unchanged, even when null.
        ArrayList files = receiver.getFiles();
        if (files == null) {
            files = new ArrayList<>();
        }
        String firstName = receiver.getFirstName();
        String lastName = receiver.getLastName();
        String fullName = receiver.getFullName();
        String birthDate = receiver.getBirthDate();
        ArrayList addresses = receiver.getAddresses();
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        ArrayList list = addresses;
        ArrayList phones = receiver.getPhones();
        if (phones == null) {
            phones = new ArrayList<>();
        }
        ArrayList list2 = phones;
        String note = receiver.getNote();
        Boolean optIn = receiver.getOptIn();
        String gender = receiver.getGender();
        ArrayList interested = receiver.getInterested();
        if (interested == null) {
            interested = new ArrayList<>();
        }
        return new ProfileUiModel(files, firstName, lastName, fullName, birthDate, list, list2, note, optIn, gender, interested, receiver.getEducation());
    }
}
