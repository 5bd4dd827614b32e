/*
 * Runs one login-screen action, chosen by an integer code, as a no-argument Kotlin function that
 * returns Unit. Codes 1 and 3 chain further work by calling recaptchaVerifier.execute on the
 * fragment's LoginViewModel. Each passes a LoginAction with code 4 or 2, which shows the reCAPTCHA
 * error, together with a second callback. The other codes only change the fragment's LoginStep
 * through applyStep.
 */
package app.login;

import databinding.FragmentLoginBinding;


import forms.ViewCallbackLambda;

import selsano.view.R;
import selsano.view.features.login.presentation.LoginFragment;
import selsano.view.features.login.presentation.LoginViewModel;


/**
 * Behaviour depends on action. 0, 5, 6 and unknown values switch the login step. 1 and 3 call
 * recaptchaVerifier.execute. 2 and 4 show the reCAPTCHA error.
 */
public final class LoginAction implements kotlin.jvm.functions.Function0 {
    public final LoginFragment fragment;
    /**
     * Fixed at construction. LoginClickListener2 creates instances with 1 and 3, and invoke itself
     * creates 2 and 4.
     */
    public final int action;

    public LoginAction(LoginFragment loginFragment, int i) {
        this.action = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.fragment.applyStep(LoginStep.ONBOARDING);
                break;
            case 1:
                // Code 1 pairs the error action (code 4) with a LoginEventHandler built with code
                // 7 on the same fragment.
                LoginViewModel loginViewModel = this.fragment.getViewModel();
                LoginEventHandler loginEventHandler = new LoginEventHandler(this.fragment, 7);
                LoginAction loginAction = new LoginAction(this.fragment, 4);
                loginViewModel.recaptchaVerifier.execute(loginAction, loginEventHandler);
                break;
            case 2:
                LoginFragment loginFragment2 = this.fragment;
                loginFragment2.showErrorMessage(loginFragment2.getString(R.string.error_recaptcha));
                break;
            case 3:
                LoginFragment loginFragment = this.fragment;
                // Read once into a local, so the null check and the callback built below use the
                // same binding.
                FragmentLoginBinding loginFormBinding = loginFragment.binding;
                // binding may be null. In that case no request is sent and kotlin.Unit is still returned.
                if (loginFormBinding != null) {
                    LoginViewModel formViewModel = loginFragment.getViewModel();
                    // Code 3 pairs the error action (code 2) with a ViewCallbackLambda built with
                    // code 3, the form binding and the fragment.
                    ViewCallbackLambda formCallback = new ViewCallbackLambda(3, loginFormBinding, loginFragment);
                    LoginAction errorAction = new LoginAction(loginFragment, 2);
                    formViewModel.recaptchaVerifier.execute(errorAction, formCallback);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                LoginFragment loginFragment3 = this.fragment;
                loginFragment3.showErrorMessage(loginFragment3.getString(R.string.error_recaptcha));
                break;
            case 5:
                this.fragment.applyStep(LoginStep.LOGIN_REGISTER);
                break;
            case 6:
                this.fragment.applyStep(LoginStep.FORGOT_PASSWORD);
                break;
            // Any code outside 0 to 6, for example 7 or -1, lands here and shows LOGIN_REGISTER,
            // exactly as code 5 does.
            default:
                this.fragment.applyStep(LoginStep.LOGIN_REGISTER);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
