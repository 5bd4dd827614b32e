/*
 * Holds the edit-profile screen's last event and its latest reset-mail, picture-upload and
 * picture-fetch states.
 */
package selsano.view.features.profile.presentation.editProfile

import states.BaseState
import upload.UploadImageState
import com.bumptech.glide.d_2

data class PageState(
    val event: EditProfileViewModel.EditProfileState,
    val forgetPasswordApiState: d_2,
    val profileImageApiState: UploadImageState,
    val getUserImageApiState: BaseState,
)
