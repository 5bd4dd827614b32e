/*
 * Fetches the user's profile picture for EditProfileViewModel and writes the outcome into
 * stateStore under USER_IMAGE_RESPONSE_RECEIVED. On success, the payload's bitmap is saved with
 * session.setProfileImage before the state update, so the session already holds it when the
 * fragment renders PayloadSuccess. A failure stores UserImageErrorState, which makes the fragment
 * show the name's first letter.
 */
package selsano.view.features.profile.presentation.editProfile

import app.profile.data.ProfileRepositoryImpl
import result.Failure
import result.Success
import app.screen.query.ScreenQueryParams
import app.ui.model.UserImageErrorState
import app.ui.model.PayloadSuccess
import app.ui.model.UiModelPayload
import kotlinx.coroutines.flow.update

internal suspend fun EditProfileViewModel.UserImageCoroutine() {
    when (val res = (userImageUseCase.delegate as ProfileRepositoryImpl).getUserProfileImage(
        ScreenQueryParams("EditProfileFragment"),
        events,
        true
    )
    ) {
        is Failure -> stateStore.update { currentState ->
            (currentState as PageState).copy(
                event = EditProfileViewModel.EditProfileState.USER_IMAGE_RESPONSE_RECEIVED,
                getUserImageApiState = UserImageErrorState(res.error)
            )
        }

        is Success -> {
            val payload = res.data as UiModelPayload?
            session.setProfileImage(payload?.base)
            stateStore.update { currentState ->
                (currentState as PageState).copy(
                    event = EditProfileViewModel.EditProfileState.USER_IMAGE_RESPONSE_RECEIVED,
                    getUserImageApiState = PayloadSuccess(payload)
                )
            }
        }

        // A null result leaves the state as it was.
        null -> {}
    }
}
