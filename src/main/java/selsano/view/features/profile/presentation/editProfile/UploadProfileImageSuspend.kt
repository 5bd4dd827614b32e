/*
 * Runs one profile image upload and records its outcome in the edit-profile view model's state.
 * run() passes the file to the repository's uploadProfileImage along with the view model's events.
 * It then copies the current PageState, setting the event to
 * UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED and the image API state to either
 * UploadProfileImageSuccess or UploadProfileImageError. The class keeps no state of its own; each
 * instance is bound to one view model and one file.
 */
package selsano.view.features.profile.presentation.editProfile

import kotlinx.coroutines.flow.updateAndGet
import upload.UploadProfileImageError
import app.profile.data.ProfileRepositoryImpl
import app.ui.model.UploadUserProfileImageUiModel
import app.ui.model.UploadProfileImageSuccess
import app.screen.query.EditProfileImageParams
import result.Failure
import result.Success
import java.io.File

class UploadProfileImageSuspend(private val viewModel: EditProfileViewModel, private val imageFile: File) {
    suspend fun run() {
        // stateStore is the receiver of this block, so the bare updateAndGet calls below act on
        // it, and the values they return are discarded.
        viewModel.stateStore.run {
            // The upload use case (v_2 kind 6) hands the file to the profile repository.
            when (val result = (viewModel.uploadImageUseCase.delegate as ProfileRepositoryImpl).uploadProfileImage(
                EditProfileImageParams(imageFile),
                viewModel.events, true, imageFile
            )) {
                is Success -> {
                    val response = result.data as UploadUserProfileImageUiModel?
                    updateAndGet {
                        (it as PageState).copy(
                            event = EditProfileViewModel.EditProfileState.UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED,
                            profileImageApiState =
                            UploadProfileImageSuccess(uiModel = response)
                        )
                    }
                }
                is Failure -> updateAndGet {
                    (it as PageState).copy(event = EditProfileViewModel.EditProfileState.UPLOAD_PROFILE_IMAGE_RESPONSE_RECEIVED,
                        profileImageApiState =
                        UploadProfileImageError(error = result.error))
                }

                // A null result leaves the state untouched, so observers see no response event for
                // this upload.
                null -> {}
            }
        }
    }
}
