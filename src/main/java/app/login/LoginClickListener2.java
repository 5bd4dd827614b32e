/*
 * Click handler for the login form. It validates one field of FragmentLoginBinding through
 * LoginFragment.validateField, passing that field's input, message and layout views and a
 * LoginAction to run. Code 0 uses the forgot-password views with a code 3 action. Every other code
 * uses the login views with a code 1 action.
 */
package app.login;

import android.view.View;

import databinding.FragmentLoginBinding;

import selsano.view.features.login.presentation.LoginFragment;

import navigation.pages.PageRoute;

public final class LoginClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the forgot-password path; any other value, for example 1, takes the login path.
     */
    public final int action;
    public final LoginFragment fragment;
    public final FragmentLoginBinding binding;

    public LoginClickListener2(LoginFragment loginFragment, FragmentLoginBinding loginFormBinding, int i) {
        this.action = i;
        this.fragment = loginFragment;
        this.binding = loginFormBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PageRoute.FORGOT_PASSWORD.getUrl();
                LoginFragment loginFragment = this.fragment;
                // The fragment is put into FORGOT_PASSWORD mode before validateField runs on the
                // forgot-password views.
                loginFragment.selectMode(LoginFragment.LoginMode.FORGOT_PASSWORD);
                loginFragment.validateField(this.binding.forgotPasswordInput, this.binding.forgotPasswordMessage, this.binding.forgotPasswordLayout, new LoginAction(loginFragment, 3));
                return;
            default:
                this.fragment.validateField(this.binding.loginInput, this.binding.loginMessage, this.binding.loginLayout, new LoginAction(this.fragment, 1));
                return;
        }
    }
}
