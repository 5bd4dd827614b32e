/*
 * Wraps an upload-profile-image response as a UI model, keeping only its error list and error
 * flag.
 */
package selsano.view.features.profile.data.dto.response;

import app.ui.model.UploadUserProfileImageUiModel;

public final class UserProfileImageResponseKt {

    // Convert response to domain model
    public static final UploadUserProfileImageUiModel toDomain(UserProfileImageResponse userProfileImageResponse) {
        // Errors come first and the flag second.
        return new UploadUserProfileImageUiModel(userProfileImageResponse.getErrors(), userProfileImageResponse.getHasError());
    }
}
