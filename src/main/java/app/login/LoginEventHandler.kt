/*
 * Routes login-screen callbacks to LoginFragment, with kind picking one of eight branches that is
 * fixed at construction. Kind 0 takes each PageState and uses its event to read the matching API
 * state, then shows an error, the activation dialog or the password-reset countdown. Kinds 1 to 6
 * turn clicked contract link text into a navigateToContracts call. Any other kind takes a
 * reCAPTCHA token and sends the confirmation mail through the view model. The reset-success path
 * writes the view model's screenName, and the resend request later reads it back.
 */
package app.login

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.activation.ActivationCodeDialog
import app.uimodel3.ForgotPasswordFailure
import app.uimodel3.ForgotPasswordLoading
import app.uimodel3.ForgotPasswordSuccess
import app.uimodel3.LoginFailure
import app.uimodel3.LoginLoading
import app.uimodel3.LoginSuccess
import app.uimodel3.RegisterFailure
import app.uimodel3.RegisterIdle
import app.uimodel3.RegisterLoading
import app.uimodel3.RegisterSuccess
import app.uimodel3.SendConfirmationFailure
import app.uimodel3.SendConfirmationLoading
import app.uimodel3.SendConfirmationSuccess
import forms.SendConfirmationParams
import selsano.view.R
import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.login.presentation.LoginViewModel
import selsano.view.features.login.presentation.PageState
import selsano.view.features.login.presentation.sendForgotPasswordConfirmationMail
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Dispatches to one of the login fragment's callbacks, selected by kind.
class LoginEventHandler(private val kind: Int, private val fragment: LoginFragment) :
    (Any?) -> Any? {
    /** The (fragment, kind) order LoginAction 1 builds kind 7 (the resend-mail request) with. */
    constructor(fragment: LoginFragment, kind: Int) : this(kind, fragment)

    /**
     * The argument's type depends on kind: a PageState for kind 0 and a String for every other
     * kind. Passing the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as PageState).run {
        // The event decides which API state is read, so a state that changes without a matching
        // event is not handled here.
        when (event) {
                LoginViewModel.Event.INITIAL -> {}
                LoginViewModel.Event.LOGIN_RESPONSE_RECEIVED -> when (val result = loginApiState) {
                    is LoginSuccess -> {
                        // Plain login success goes to the same handleGoogleResponse that the
                        // Google and Facebook events use.
                        fragment.handleGoogleResponse(result.uiModel)
                    }
                    is LoginFailure -> {
                        fragment.handleFailure(result.uiModel)
                    }
                    is LoginLoading -> { }
                }
                LoginViewModel.Event.REGISTER_RESPONSE_RECEIVED -> when (val response = registerApiState) {
                    is RegisterSuccess -> {
                        val data = response.data
                        // A register call can succeed at transport level and still report status
                        // "fail" in its body. In that case the first result message is shown. When
                        // data is null, the check is false and the activation dialog opens.
                        if (data?.data?.status == "fail") {
                            fragment.showErrorMessage(data.data.result?.firstOrNull()?.message)
                        } else{
                            val activationCodeDialog = ActivationCodeDialog()
                            activationCodeDialog.show(
                                fragment.parentFragmentManager,
                                "activationCodeDialog"
                            )
                        }
                    }
                    is RegisterFailure -> {
                        fragment.handleFailure(response.uiModel)
                    }
                    is RegisterLoading -> { }
                    RegisterIdle -> { }
                }
                LoginViewModel.Event.FORGOT_PASSWORD_RESPONSE_RECEIVED -> when (val result = forgetPasswordApiState) {
                    is ForgotPasswordSuccess -> {
                        // Only the exact status "success" starts the countdown. A null uiModel or
                        // any other status falls to the error branch.
                        if(result.uiModel?.data?.status == "success"){
                           fragment.binding?.let {
                                // The raw email text is stored here, and the resend request trims
                                // it later. If binding is null, screenName keeps its previous
                                // value.
                                fragment.viewModel.screenName = it.emailInput.text.toString()
                                it.counterText.text = fragment.getString(
                                    R.string.login_register_forget_password_counter,
                                    fragment.viewModel.screenName
                                )
                            }
                            fragment.applyStep(LoginStep.FORGOT_PASSWORD_COUNTER)
                            val timeoutMillis = fragment.timeoutMillis
                            // Cancelling the previous job stops an older countdown from
                            // re-enabling the resend view early when a second success arrives.
                            fragment.countdownJob?.cancel()
                            // The job lives in the view's lifecycle scope, so it is cancelled when
                            // the view is destroyed. For example, a timeoutMillis of 60000
                            // re-enables the resend view after 60 seconds.
                            fragment.countdownJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Re-enables the resend view once the countdown has elapsed.
                                delay(timeoutMillis.toLong())
                                fragment.binding?.let { binding ->
                                    binding.resendView.alpha = 1.0F
                                    binding.resendView.isClickable = true
                                }
                            }
                            // The resend view is dimmed and made unclickable right away, and only
                            // the countdown job above makes it clickable again.
                            fragment.binding?.let { binding ->
                                binding.resendView.alpha = 0.3F
                                binding.resendView.isClickable = false
                            }
                        }
                        else{
                               // When the body has no result message, the generic error string is
                               // shown instead.
                               fragment.showErrorMessage(
                                   result.uiModel?.data?.result?.firstOrNull()?.message
                                       ?: fragment.getString(
                                           R.string.change_password_error_occurred
                                       )
                               )
                        }
                    }

                    is ForgotPasswordFailure -> {
                        fragment.handleFailure(result.uiModel)
                    }

                    is ForgotPasswordLoading -> { }
                }
                LoginViewModel.Event.LOGIN_WITH_GOOGLE_RESPONSE_RECEIVED ->  when (val result = loginApiState) {
                    is LoginSuccess -> {
                        fragment.handleGoogleResponse(result.uiModel)
                    }
                    is LoginFailure -> {
                        fragment.handleFailure(result.uiModel)
                    }
                    is LoginLoading -> { }
                }
                // The extra else lets any other login state pass without action.
                LoginViewModel.Event.LOGIN_WITH_FACEBOOK_RESPONSE_RECEIVED ->  when (val result = loginApiState) {
                    is LoginSuccess -> {
                        fragment.handleGoogleResponse(result.uiModel)
                    }
                    is LoginFailure -> {
                        fragment.handleFailure(result.uiModel)
                    }
                    is LoginLoading -> { }
                    else -> { }
                }
                LoginViewModel.Event.SEND_CONFIRMATION_MAIL_RESPONSE_RECEIVED -> {
                    when(val result = this.sendConfirmationMailApiState){
                        is SendConfirmationFailure ->{
                           fragment.handleFailure(result.uiModel)
                        }
                        is SendConfirmationLoading ->{

                        }
                        is SendConfirmationSuccess ->{
                            val uiModel = result.uiModel
                            // Only an explicit false for hasError counts as success. A null
                            // uiModel or a null hasError shows errors[0] instead, which may be
                            // null.
                            if(uiModel?.hasError == false){
                                fragment.showErrorMessage(
                                    fragment.getString(R.string.register_email_confirmation_message)
                                )
                            }else{
                                // The success message also goes through showErrorMessage, so the
                                // same display path carries both outcomes.
                                fragment.showErrorMessage(uiModel?.errors?.getOrNull(0))
                            }

                        }
                    }
                }
            }}
            // The branch returns Unit so the handler always gives the caller a value.
            Unit }
        // Only the two listed link texts map to a contract code, and -1 marks any other text so it
        // is ignored.
        1 -> { val s = p1 as String
            val contract = when (s) {
                "Ayd\u0131nlatma Metni" -> 2
                "\u00dcyelik S\u00f6zle\u015fmesi" -> 4
                else -> -1
            }
            if (contract != -1) {
                fragment.navigateToContracts(contract)
            }
            Unit }
        // The clicked text is only type-checked, and navigation always uses code 9 whatever was
        // clicked.
        2 -> { p1 as String
            fragment.navigateToContracts(9) }
        // Same mapping as kind 1, except that one of the recognised texts leads to code 5 instead
        // of 2.
        3 -> { val s = p1 as String
            val contract = when (s) {
                "Kullan\u0131m Ko\u015fullar\u0131" -> 5
                "\u00dcyelik S\u00f6zle\u015fmesi" -> 4
                else -> -1
            }
            if (contract != -1) {
                fragment.navigateToContracts(contract)
            }
            Unit }
        // Navigates with code 1 for any clicked text.
        4 -> { p1 as String
            fragment.navigateToContracts(1) }
        // Here only one link text is recognised, and any other text is ignored.
        5 -> { val s = p1 as String
            val contract = when (s) {
                "Ayd\u0131nlatma Metni" -> 2
                else -> -1
            }
            if (contract != -1) {
                fragment.navigateToContracts(contract)
            }
            Unit }
        6 -> { p1 as String
            fragment.navigateToContracts(9) }
        else -> { val s = p1 as String
                        val dto = SendConfirmationMailRequestDto(
                            fragment.viewModel.screenName.trim(),
                            fragment.viewModel.requestClock.get(),
                            gRecaptchaResponse = s
                        )
                        val viewModel = fragment.viewModel
                        val params = SendConfirmationParams(dto)
                        // The send runs in viewModelScope, so it is not cancelled when the
                        // fragment's view goes away.
                        viewModel.viewModelScope.launch {
                            viewModel.sendForgotPasswordConfirmationMail(params)
                        }
            Unit }
    }
}
