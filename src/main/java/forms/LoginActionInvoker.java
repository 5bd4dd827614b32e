/*
 * Routes a login-screen suspend call to MultiSourceRepository by actionId: 0 sends a
 * forgot-password request, and any other value sends a confirmation mail. The state flow, flag and
 * continuation pass through unchanged, and the repository's result is returned as it is.
 */
package forms;

import app.repository.MultiSourceRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import selsano.view.features.login.data.dto.request.ForgotPasswordRequestDto;

import kotlin.coroutines.Continuation;

import navigation.NavParams;
import usecase.SuspendInvoker;

public final class LoginActionInvoker implements SuspendInvoker {
    public final int actionId;
    public final MultiSourceRepository repository;

    public LoginActionInvoker(MultiSourceRepository multiSourceRepository, int actionId) {
        this.actionId = actionId;
        this.repository = multiSourceRepository;
    }

    @Override
    public final Object invoke(NavParams navParams, MutableStateFlow stateFlow, boolean z, Continuation continuation) {
        switch (this.actionId) {
            case 0:
                // navParams must be a ForgotPasswordRequestDto here and a SendConfirmationParams
                // in the other case; any other type throws ClassCastException.
                return this.repository.forgotPassword((ForgotPasswordRequestDto) navParams, stateFlow, z, continuation);
            default: {
                SendConfirmationParams params = (SendConfirmationParams) navParams;
                return this.repository.sendConfirmationMail(params.requestDto, stateFlow, z, params, continuation);
            }
        }
    }
}
