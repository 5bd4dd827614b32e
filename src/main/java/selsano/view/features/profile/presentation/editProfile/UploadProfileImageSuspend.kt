package selsano.view.features.profile.presentation.editProfile

import kotlinx.coroutines.flow.updateAndGet
import model.UploadProfileImageError
import app.ui.model.UploadProfileImageSuccess
import app.screen.query.EditProfileImageParams
import result.Failure
import result.Success
import java.io.File

/**
 * Runs one profile image upload and records the outcome in the view model's state store.
 */
class UploadProfileImageSuspend(private val viewModel: EditProfileViewModel, private val imageFile: File) {
    suspend fun run() {
        viewModel.stateStore.run {
            when (val result = viewModel.uploadUserProfileImageUseCase(
                EditProfileImageParams(imageFile),
                viewModel.events, true
            )) {
                is Success -> {
                    val response = result.value
                    // Both branches set the same event, so observers react to any response;
                    // profileImageApiState tells success from error.
                    updateAndGet {
                        it.copy(
                            event = EditProfileViewModel.EditProfileState.UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED,
                            profileImageApiState =
                            UploadProfileImageSuccess(uiModel = response)
                        )
                    }
                }
                is Failure -> updateAndGet {
                    it.copy(event = EditProfileViewModel.EditProfileState.UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED,
                        profileImageApiState =
                        UploadProfileImageError(error = result.value))
                }
            }
        }
    }
}
