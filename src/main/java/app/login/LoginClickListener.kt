/*
 * Handles clicks on the login screen through one listener type whose integer action, fixed at
 * construction, selects what onClick does. An action either moves the fragment to another step or
 * mode, starts a sign-in flow through another activity or button, navigates, or reads the form,
 * validates it and launches a login or registration coroutine in the view model's scope. All state
 * belongs to the fragment: its binding, view model, current mode and arguments are read at click
 * time. Because the binding can be null once the fragment's view is gone, each branch that needs
 * it checks for null before use.
 */
package app.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.internal.l_2
import coroutines.CoroutineLauncher
import device.DeviceIdProvider
import forms.ErrorState
import forms.SuccessState
import forms.ViewCallbackLambda
import app.binding.LoginFormBinding
import selsano.view.features.login.data.dto.request.LoginRequestDto
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.login.presentation.RegisterWithLocalAddressCoroutine
import selsano.view.features.login.presentation.LoginJob
import selsano.view.utils.extensions.findNavController
import navigation.pages.PageRoute
import logging.Logger

/**
 * The fragment is held for as long as the listener exists; action is read on every click and never
 * changes.
 */
class LoginClickListener(val fragment: LoginFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // For example, a listener built with 9 or 11 switches to REGISTER mode, while 5 and 10
        // both switch to LOGIN.
        when (this.action) {
            0 -> {
                this.fragment.applyStep(LoginStep.LOGIN_REGISTER)
            }

            1 -> {
                // The binding is read from the fragment on each click rather than captured, so a
                // click after the view is destroyed does nothing here.
                val loginFormBinding = this.fragment.binding as LoginFormBinding?
                if (loginFormBinding != null) {
                    // Forwards the click to facebookLoginButton so that button's own click
                    // handling runs.
                    loginFormBinding.facebookLoginButton.performClick()
                }
            }

            2 -> {
                val googleSignInClient = this.fragment.googleSignInClient
                val applicationContext = googleSignInClient.applicationContext
                val intent: Intent
                // Builds the sign-in intent that matches the client's implementation mode
                when (googleSignInClient.e() - 1) {
                    2 -> {
                        val apiOptions = googleSignInClient.apiOptions
                        l_2.a.c("getFallbackSignInIntent()")
                        intent = l_2.a(applicationContext, apiOptions)
                        // The action string set after building is what separates this variant from
                        // the last branch, which builds the same way with a different action.
                        intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                    }

                    3 -> {
                        // This branch leaves the intent's action as it comes back from the
                        // builder.
                        intent = l_2.a(applicationContext, googleSignInClient.apiOptions)
                    }

                    else -> {
                        val apiOptions = googleSignInClient.apiOptions
                        l_2.a.c("getNoImplementationSignInIntent()")
                        intent = l_2.a(applicationContext, apiOptions)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    }
                }
                // The platform returns the outcome to the fragment with this same request code, so
                // the fragment's result handling has to compare against 9001 to recognise it.
                this.fragment.startActivityForResult(intent, 9001)
            }

            3 -> {
                val arguments = this.fragment.arguments
                // Missing arguments or an absent flag count as false, because getBoolean defaults
                // to false, and lead to the back-stack pop below.
                if (arguments != null && arguments.getBoolean("isCameFromSplash", false)) {
                    val navController = findNavController(this.fragment)
                    val entry = navController.backStack.currentEntry()
                    // Navigates home only while loginFragment is the current destination, since
                    // the action is defined from there; when any other destination is current, the
                    // click returns without navigating.
                    if (entry != null &&
                        entry.destination.id == selsano.view.R.id.loginFragment
                    ) {
                        navController.navigate(
                            selsano.view.R.id.action_loginFragment_to_homeFragment,
                            null,
                            null
                        )
                        return
                    }
                    return
                }
                // When the screen was not opened from splash, the back stack is popped up to
                // homeFragment instead of navigating forward.
                findNavController(this.fragment).backStack.popUpTo(selsano.view.R.id.homeFragment, false)
            }

            4 -> {
                val loginFormBinding2 = this.fragment.binding as LoginFormBinding?
                if (loginFormBinding2 != null) {
                    val viewModel = this.fragment.viewModel
                    // facebookLogin.login receives two handlers built from the fragment: a
                    // ViewCallbackLambda with selector 3 that also holds the binding, and a
                    // LoginAction with selector 2.
                    val callback = ViewCallbackLambda(
                        3,
                        loginFormBinding2,
                        this.fragment
                    )
                    val loginAction = LoginAction(this.fragment, 2)
                    viewModel.facebookLogin.login(loginAction, callback)
                }
            }

            5 -> {
                this.fragment.switchMode(LoginFragment.LoginMode.LOGIN)
                PageRoute.LOGIN.url
            }

            6 -> {
                val loginFormBinding3 = this.fragment.binding as LoginFormBinding?
                if (loginFormBinding3 != null) {
                    // Both fields are trimmed, and both validators run before the mode check, so
                    // each submit validates email and password whatever the mode.
                    val email = loginFormBinding3.emailInput.text.toString().trim()
                    val password = loginFormBinding3.passwordInput.text.toString().trim()
                    val validateEmail = this.fragment.validateEmail(email)
                    val validatePassword = this.fragment.validatePassword(password)
                    // Only LOGIN and REGISTER act on submit; any other mode ends after the
                    // validation above.
                    when (this.fragment.currentMode) {
                        LoginFragment.LoginMode.LOGIN -> {
                            // Both checks must pass; the binding is read again because it is
                            // nullable on every access.
                            if (validateEmail && validatePassword) {
                                val loginFormBinding4 = this.fragment.binding as LoginFormBinding?
                                if (loginFormBinding4 != null) {
                                    // The request takes the device ID and the view model's token
                                    // at submit time, along with the trimmed email and the
                                    // password text.
                                    val dto = LoginRequestDto(
                                        DeviceIdProvider.getDeviceId(),
                                        clientSecret = "<CLIENT_SECRET>",
                                        email = loginFormBinding4.emailInput.text.toString().trim(),
                                        password = loginFormBinding4.passwordInput.text.toString(),
                                        source = "LoginFragment",
                                        token = this.fragment.viewModel.deviceIdentity.getToken()
                                    )
                                    val viewModel = this.fragment.viewModel
                                    // Mask 3 keeps the default context and start mode
                                    CoroutineLauncher.launch(
                                        viewModel.viewModelScope,
                                        null,
                                        null,
                                        LoginJob(viewModel, dto, null),
                                        3
                                    )
                                }
                            }
                        }

                        LoginFragment.LoginMode.REGISTER -> {
                            val loginFormBinding5 = this.fragment.binding as LoginFormBinding?
                            var isValid = true
                            if (loginFormBinding5 != null) {
                                val name = loginFormBinding5.nameInput.text.toString().trim()
                                val surname = loginFormBinding5.surnameInput.text.toString().trim()
                                val registerEmail = loginFormBinding5.emailInput.text.toString().trim()
                                val registerPassword = loginFormBinding5.passwordInput.text.toString().trim()

                                val validateName =
                                    this.fragment.viewModel.validateName(name)
                                // validateName returns a state: SuccessState clears the field's
                                // error, ErrorState shows its messageResId, and any other state is
                                // logged and ends the whole click.
                                if (validateName is SuccessState) {
                                    this.fragment.clearError(
                                        loginFormBinding5.nameErrorText,
                                        loginFormBinding5.nameInputLayout
                                    )
                                } else if (validateName is ErrorState) {
                                    this.fragment.showError(
                                        loginFormBinding5.nameErrorText,
                                        loginFormBinding5.nameInputLayout,
                                        validateName.messageResId
                                    )
                                    isValid = false
                                } else {
                                    Logger.unexpectedState()
                                    return
                                }
                                // The surname goes through the same name validator, so both fields
                                // follow identical rules.
                                val validateName2 =
                                    this.fragment.viewModel.validateName(surname)
                                if (validateName2 is SuccessState) {
                                    this.fragment.clearError(
                                        loginFormBinding5.surnameErrorText,
                                        loginFormBinding5.surnameInputLayout
                                    )
                                } else if (validateName2 is ErrorState) {
                                    this.fragment.showError(
                                        loginFormBinding5.surnameErrorText,
                                        loginFormBinding5.surnameInputLayout,
                                        validateName2.messageResId
                                    )
                                    isValid = false
                                } else {
                                    Logger.unexpectedState()
                                    return
                                }
                                // Email and password use the fragment's boolean validators instead
                                // of the state-returning name validator.
                                if (!this.fragment.validateEmail(registerEmail)) {
                                    isValid = false
                                }
                                if (!this.fragment.validatePassword(registerPassword)) {
                                    isValid = false
                                }
                            }
                            if (isValid) {
                                val loginFormBinding6 = this.fragment.binding as LoginFormBinding?
                                if (loginFormBinding6 != null) {
                                    val passwordInput = loginFormBinding6.passwordInput
                                    val context = this.fragment.requireContext()
                                    val viewModel = this.fragment.viewModel
                                    // Registration reads the field texts again from the binding
                                    // and passes them with both checkbox states and the fragment's
                                    // context, launched with 3 as in the login branch.
                                    CoroutineLauncher.launch(
                                        viewModel.viewModelScope,
                                        null,
                                        null,
                                        RegisterWithLocalAddressCoroutine(
                                            viewModel,
                                            loginFormBinding6.nameInput.text.toString(),
                                            loginFormBinding6.surnameInput.text.toString(),
                                            loginFormBinding6.emailInput.text.toString(),
                                            context,
                                            passwordInput.text.toString(),
                                            passwordInput.text.toString(),
                                            loginFormBinding6.termsCheckbox.isChecked,
                                            loginFormBinding6.consentCheckbox.isChecked,
                                            null
                                        ),
                                        3
                                    )
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
                PageRoute.LOGIN.url
            }

            7 -> {
                PageRoute.FORGOT_PASSWORD.url
                // Actions 7 and 13 both open the FORGOT_PASSWORD step.
                this.fragment.applyStep(LoginStep.FORGOT_PASSWORD)
            }

            8 -> {
                this.fragment.applyStep(LoginStep.ACTIVATION_MAIL)
            }

            9 -> {
                this.fragment.switchMode(LoginFragment.LoginMode.REGISTER)
                PageRoute.REGISTER.url
            }

            10 -> {
                this.fragment.switchMode(LoginFragment.LoginMode.LOGIN)
                PageRoute.LOGIN.url
            }

            11 -> {
                this.fragment.switchMode(LoginFragment.LoginMode.REGISTER)
                PageRoute.REGISTER.url
            }

            12 -> {
                // Action 12 returns the flow to the ONBOARDING step.
                this.fragment.applyStep(LoginStep.ONBOARDING)
            }

            13 -> {
                this.fragment.applyStep(LoginStep.FORGOT_PASSWORD)
            }

            else -> {
                // Any action outside 0 to 13, including negatives, falls back to LOGIN_REGISTER,
                // the same step as action 0.
                this.fragment.applyStep(LoginStep.LOGIN_REGISTER)
            }
        }
    }
}
