/*
 * Sends a confirmation mail through the registerApi function and stores the outcome in the login
 * page state. It sets event SEND_CONFIRMATION_MAIL_RESPONSE_RECEIVED and a SendConfirmationFailure
 * or SendConfirmationSuccess, using the same compare-and-set retry loop as registration.
 */
package selsano.view.features.login.presentation

import forms.SendConfirmationParams
import result.Failure
import result.Success
import app.uimodel3.SendConfirmationFailure
import app.uimodel3.SendConfirmationSuccess
import app.uimodel3.SendConfirmationMailUiModel

/**
 * Suspends while registerApi runs; the state changes only after the call returns.
 */
suspend fun LoginViewModel.sendConfirmationMail(request: SendConfirmationParams) {
    val currentUiState = _uiState
    val registerApi = registerApi
    val _sendConfirmationMail = registerApi(request, loadingState, true)
    when (_sendConfirmationMail) {
        is Failure -> while (true) {
            val state: PageState
            state = currentUiState.value
            val nextStateEmittedSuccessfully = currentUiState.compareAndSet(
                expect = state,
                update = state.copy(
                    event = LoginViewModel.Event.SEND_CONFIRMATION_MAIL_RESPONSE_RECEIVED,
                    sendConfirmationMailApiState = SendConfirmationFailure(_sendConfirmationMail.error)
                )
            )
            if (nextStateEmittedSuccessfully) break
        }

        is Success -> while (true) {
            val state: PageState
            // Null data gives SendConfirmationSuccess(null); data of any other type makes the cast
            // below throw.
            val data = _sendConfirmationMail.data
            state = currentUiState.value
            val nextStateEmittedSuccessfully = currentUiState.compareAndSet(
                expect = state,
                update = state.copy(
                    event = LoginViewModel.Event.SEND_CONFIRMATION_MAIL_RESPONSE_RECEIVED,
                    sendConfirmationMailApiState = SendConfirmationSuccess(data as SendConfirmationMailUiModel?)
                )
            )
            if (nextStateEmittedSuccessfully) break
        }
    }
}

/** sendConfirmationMail, under the name LoginEventHandler's resend callback calls. */
suspend fun LoginViewModel.sendForgotPasswordConfirmationMail(request: SendConfirmationParams) = sendConfirmationMail(request)
