/*
 * Runs the change-password request for ChangePasswordViewModel and records the outcome in its
 * stateStore. The request goes to the repository's editProfile call. A Failure becomes ErrorState
 * and a Success becomes SuccessState, both under the one event EDIT_PROFILE_RESPONSE_RECEIVED,
 * which ChangePasswordFragment reads.
 */
package selsano.view.features.profile.presentation.changePassword

import app.profile.data.ProfileRepositoryImpl
import result.Failure
import result.Success
import app.screen.query.EditProfileParams
import app.ui.model.EditProfileResponse
import app.ui.model.ErrorState
import app.ui.model.SuccessState
import kotlinx.coroutines.flow.update

internal suspend fun ChangePasswordViewModel.EditProfileCoroutine(editProfileParams: EditProfileParams) {

    // The edit-profile use case (TypedHolder kind 8) hands the request to the profile repository.
    when (val res = (editProfileUseCase.value as ProfileRepositoryImpl).editProfile(editProfileParams, editProfileParams.editProfileRequestDto, events, true)) {

        is Failure -> stateStore.update { currentState ->
            (currentState as PageState).copy(
                event = ChangePasswordViewModel.ChangePasswordState.EDIT_PROFILE_RESPONSE_RECEIVED,
                editProfileApiState = ErrorState(res.error)
            )
        }

        is Success -> stateStore.update { currentState ->
            (currentState as PageState).copy(
                event = ChangePasswordViewModel.ChangePasswordState.EDIT_PROFILE_RESPONSE_RECEIVED,
                editProfileApiState = SuccessState(res.data as EditProfileResponse?)
            )
        }

        // A null result leaves the state untouched, so the fragment sees no response event.
        null -> {}
    }
}
