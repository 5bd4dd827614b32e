package selsano.view.features.profile.presentation.editProfile

import app.forgotpassword.ForgotPasswordError
import app.uimodel3.ForgotPasswordSuccess
import app.uimodel3.ForgotPasswordUiModel
import app.result.Failure
import app.result.Success
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto
import kotlinx.coroutines.flow.update

/**
 * Success and failure both set FORGOT_PASSWORD_RESPONSE_RECEIVED, so only forgetPasswordApiState
 * tells them apart. The cast throws if the success data is not a ForgotPasswordUiModel.
 */
internal suspend fun EditProfileViewModel.ForgotPasswordCoroutine(data: ForgotPasswordRequestDto) {

    when (val res = profileRepository.repository.forgotPassword(data, events, true)) {

        is Failure -> stateStore.update { currentState ->
            currentState.copy(
                event = EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                forgetPasswordApiState = ForgotPasswordError(res.error)
            )
        }

        is Success -> stateStore.update { currentState ->
            currentState.copy(
                event = EditProfileViewModel.EditProfileState.FORGOT_PASSWORD_RESPONSE_RECEIVED,
                forgetPasswordApiState = ForgotPasswordSuccess(res.data as ForgotPasswordUiModel)
            )
        }
    }
}
