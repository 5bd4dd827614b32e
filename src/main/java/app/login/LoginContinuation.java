/*
 * Resumption object for the suspending LoginViewModel.loadAvatar call. It stores the resumed
 * value, sets the flag bit on label, then calls loadAvatar again, passing itself as the
 * continuation.
 */
package app.login;

import selsano.view.features.login.presentation.LoginViewModel;

import coroutine.impl.ContinuationBase;
public final class LoginContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final LoginViewModel viewModel;

    public LoginContinuation(LoginViewModel loginViewModel, ContinuationBase continuation) {
        super(continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Whatever loadAvatar returns, including a suspension marker, is returned unchanged.
        return this.viewModel.loadAvatar(null, this);
    }
}
