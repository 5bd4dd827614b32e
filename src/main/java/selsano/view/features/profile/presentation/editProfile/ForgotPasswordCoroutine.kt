/*
 * Sends a reset-mail request through the view model's profile repository and stores the outcome in
 * stateStore. A Failure becomes ForgotPasswordFailure carrying the throwable, and a Success
 * becomes ForgotPasswordSuccess. Both set FORGOT_PASSWORD_RESPONSE_RECEIVED, and
 * EditProfileFragment reacts to that event alone, so its panel shows after either outcome.
 */
package selsano.view.features.profile.presentation.editProfile

import app.uimodel3.ForgotPasswordFailure
import app.uimodel3.ForgotPasswordSuccess
import app.uimodel3.ForgotPasswordUiModel
import result.Failure
import result.Success
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import kotlinx.coroutines.flow.update

internal suspend fun EditProfileViewModel.ForgotPasswordCoroutine(data: ForgotPasswordRequestDto) {

    when (val res = profileRepository.repository.forgotPassword(data, events, true)) {

        is Failure -> stateStore.update { currentState ->
            (currentState as PageState).copy(
                event = EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                forgetPasswordApiState = ForgotPasswordFailure(res.throwable)
            )
        }

        is Success -> stateStore.update { currentState ->
            (currentState as PageState).copy(
                event = EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                forgetPasswordApiState = ForgotPasswordSuccess(res.data as ForgotPasswordUiModel?)
            )
        }
    }
}
