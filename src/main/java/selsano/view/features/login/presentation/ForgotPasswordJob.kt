package selsano.view.features.login.presentation

import kotlinx.coroutines.CoroutineScope
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto

/**
 * The forgot-password request of the login form (ViewCallbackLambda kind 3, in the view model's scope):
 * LoginViewModel.forgotPassword sends it and publishes the answer as FORGOT_PASSWORD_RESPONSE_RECEIVED.
 */
class ForgotPasswordJob(
    val viewModel: LoginViewModel,
    val request: ForgotPasswordRequestDto,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.forgotPassword(request).join()
    }
}
