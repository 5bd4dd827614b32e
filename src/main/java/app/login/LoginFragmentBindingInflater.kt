/*
 * Inflates the login layout and gathers each view the binding needs into one FragmentLoginBinding.
 * Inflation runs first, then optional attachment to the parent, then a lookup of each view by id,
 * and the binding is built only after every lookup has succeeded. A local helper and a shared
 * missingId variable let any failed lookup name its id in the error. After construction, several
 * extra binding properties are pointed at views already found, so one view can serve two form
 * roles.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.facebook.login.widget.LoginButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentLoginBinding
import errors.ErrorReporter
import selsano.view.R

/**
 * Builds the login binding (contracts.HiltFragment variant 2) from its layout. When a required view
 * is absent, the first missing one goes to ErrorReporter (which throws) rather than a partly filled
 * binding being returned.
 */
object LoginFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding? {
    /**
     * Either returns a complete binding or throws through report; no path in this body returns
     * null, even though the declared type allows it.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentLoginBinding? {
        // Passing group with attachToRoot false lets the parent supply layout params for the
        // inflated root without adding it. Attaching is decided separately below, so a caller
        // passing attach = false gets a detached view sized for group.
        val view = inflater.inflate(R.layout.fragment_login, group, false)
        // Adding after inflation keeps the params from the step above. If inflate itself attached,
        // it would return group rather than the inflated view, and the MotionLayout cast below
        // would fail.
        if (attach) {
            // group must be non-null whenever attach is true, otherwise this throws.
            group!!.addView(view)
        }
        // Each lookup records its id first, so a miss leaves the missing view's id in missingId.
        var missingId = 0
        // findChildViewById searches only the descendants of view, so a lookup never returns the
        // root itself; a null result means no descendant has that id.
        fun <T : View> find(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById<T>(view, id)
        }
        // The root is the MotionLayout the steps move in; the cast requires that top element.
        val root = view as MotionLayout
        // Lookups run strictly in this order, and report returns Nothing, so the first absent id
        // stops inflation and later ones are never checked. For example, a layout missing both
        // logo and title reports only logo. The elvis also gives each val a non-null type.
        val motionTitle = find<MotionLayout>(R.id.motionTitle) ?: report(view, missingId)
        val logo = find<AppCompatImageView>(R.id.logo) ?: report(view, missingId)
        val title = find<AppCompatTextView>(R.id.title) ?: report(view, missingId)
        val backButton = find<AppCompatImageView>(R.id.backButton) ?: report(view, missingId)
        val loginBackButton = find<AppCompatImageView>(R.id.loginBackButton) ?: report(view, missingId)
        val onboardingBackButton = find<AppCompatImageView>(R.id.onboardingBackButton) ?: report(view, missingId)
        val serviceBackButton = find<AppCompatImageView>(R.id.serviceBackButton) ?: report(view, missingId)
        val activationBackButton = find<AppCompatImageView>(R.id.activationBackButton) ?: report(view, missingId)
        val headerButton1 = find<AppCompatTextView>(R.id.headerButton1) ?: report(view, missingId)
        val registerButton = find<AppCompatTextView>(R.id.registerButton) ?: report(view, missingId)
        val readOnly = find<AppCompatTextView>(R.id.readOnly) ?: report(view, missingId)
        val passiveApp = find<AppCompatTextView>(R.id.passiveApp) ?: report(view, missingId)
        val card1Start = find<ConstraintLayout>(R.id.card1Start) ?: report(view, missingId)
        val card2Start = find<ConstraintLayout>(R.id.card2Start) ?: report(view, missingId)
        val onboardingLoginButton = find<AppCompatButton>(R.id.onboardingLoginButton) ?: report(view, missingId)
        val onboardingRegisterButton = find<AppCompatButton>(R.id.onboardingRegisterButton) ?: report(view, missingId)
        val ss1 = find<AppCompatImageView>(R.id.ss1) ?: report(view, missingId)
        val ss2 = find<AppCompatImageView>(R.id.ss2) ?: report(view, missingId)
        val ss3 = find<AppCompatImageView>(R.id.ss3) ?: report(view, missingId)
        val ss4 = find<AppCompatImageView>(R.id.ss4) ?: report(view, missingId)
        val cc1 = find<AppCompatImageView>(R.id.cc1) ?: report(view, missingId)
        val cc2 = find<AppCompatImageView>(R.id.cc2) ?: report(view, missingId)
        val cc3 = find<AppCompatImageView>(R.id.cc3) ?: report(view, missingId)
        val cc4 = find<AppCompatImageView>(R.id.cc4) ?: report(view, missingId)
        val scrollLayout = find<NestedScrollView>(R.id.scrollLayout) ?: report(view, missingId)
        val chipGroup = find<ChipGroup>(R.id.chipGroup) ?: report(view, missingId)
        val motionLoginRegister = find<MotionLayout>(R.id.motionLoginRegister) ?: report(view, missingId)
        val cardMotion = find<MotionLayout>(R.id.cardMotion) ?: report(view, missingId)
        val emailLayout = find<TextInputLayout>(R.id.emailLayout) ?: report(view, missingId)
        val email = find<AppCompatEditText>(R.id.email) ?: report(view, missingId)
        val mailError = find<AppCompatTextView>(R.id.mailError) ?: report(view, missingId)
        val passwordLayout = find<TextInputLayout>(R.id.passwordLayout) ?: report(view, missingId)
        val password = find<AppCompatEditText>(R.id.password) ?: report(view, missingId)
        val passwordError2 = find<AppCompatTextView>(R.id.passwordError2) ?: report(view, missingId)
        val nameSurnameLayout = find<TextInputLayout>(R.id.nameSurnameLayout) ?: report(view, missingId)
        val nameSurname = find<AppCompatEditText>(R.id.nameSurname) ?: report(view, missingId)
        val rememberMeLayout = find<ConstraintLayout>(R.id.rememberMeLayout) ?: report(view, missingId)
        val rememberMeCheck = find<AppCompatCheckBox>(R.id.rememberMeCheck) ?: report(view, missingId)
        val forgetText = find<AppCompatTextView>(R.id.forgetText) ?: report(view, missingId)
        val forgotBackText = find<AppCompatTextView>(R.id.forgotBackText) ?: report(view, missingId)
        val loginButton = find<AppCompatButton>(R.id.loginButton) ?: report(view, missingId)
        val loginButton2 = find<AppCompatButton>(R.id.loginButton2) ?: report(view, missingId)
        val googleButton = find<AppCompatButton>(R.id.googleButton) ?: report(view, missingId)
        val googleButtonLogin = find<AppCompatButton>(R.id.googleButtonLogin) ?: report(view, missingId)
        // Each type argument must match the element class in the layout; a mismatch fails with a
        // cast error rather than going through report.
        val facebookLoginButton = find<LoginButton>(R.id.facebookLoginButton) ?: report(view, missingId)
        val textType1 = find<AppCompatTextView>(R.id.textType1) ?: report(view, missingId)
        val textType2 = find<AppCompatTextView>(R.id.textType2) ?: report(view, missingId)
        val mailLayout = find<TextInputLayout>(R.id.mailLayout) ?: report(view, missingId)
        val mailContainer = find<ConstraintLayout>(R.id.mailContainer) ?: report(view, missingId)
        val mailEditText = find<AppCompatEditText>(R.id.mailEditText) ?: report(view, missingId)
        val mailErrorText = find<AppCompatTextView>(R.id.mailErrorText) ?: report(view, missingId)
        val mailNextButton = find<AppCompatButton>(R.id.mailNextButton) ?: report(view, missingId)
        val passwordContainer = find<ConstraintLayout>(R.id.passwordContainer) ?: report(view, missingId)
        val passwordEditText = find<AppCompatEditText>(R.id.passwordEditText) ?: report(view, missingId)
        val passwordErrorText = find<AppCompatTextView>(R.id.passwordErrorText) ?: report(view, missingId)
        val passwordNextButton = find<AppCompatButton>(R.id.passwordNextButton) ?: report(view, missingId)
        val expandableMailText = find<AppCompatTextView>(R.id.expandableMailText) ?: report(view, missingId)
        val expandableMailText2 = find<AppCompatTextView>(R.id.expandableMailText2) ?: report(view, missingId)
        val expandableMailText3 = find<AppCompatTextView>(R.id.expandableMailText3) ?: report(view, missingId)
        val expandableMailText4 = find<AppCompatTextView>(R.id.expandableMailText4) ?: report(view, missingId)
        val expandableMailTextLogin = find<AppCompatTextView>(R.id.expandableMailTextLogin) ?: report(view, missingId)
        val expandableMailTextLogin2 = find<AppCompatTextView>(R.id.expandableMailTextLogin2) ?: report(view, missingId)
        val counterText = find<AppCompatTextView>(R.id.counterText) ?: report(view, missingId)
        val resendView = find<AppCompatTextView>(R.id.resendView) ?: report(view, missingId)
        val nameSurnameError = find<AppCompatTextView>(R.id.nameSurnameError) ?: report(view, missingId)
        // Arguments are positional and must follow the binding's constructor order, with root
        // filling the first two parameters. counterText, resendView and nameSurnameError are not
        // passed here; they are set in the block below.
        return FragmentLoginBinding(
            root, root, motionTitle, logo, title, backButton,
            loginBackButton, onboardingBackButton, serviceBackButton, activationBackButton, headerButton1, registerButton,
            readOnly, passiveApp, card1Start, card2Start, onboardingLoginButton, onboardingRegisterButton,
            ss1, ss2, ss3, ss4, cc1, cc2,
            cc3, cc4, scrollLayout, chipGroup, motionLoginRegister, cardMotion,
            emailLayout, email, mailError, passwordLayout, password, passwordError2,
            nameSurnameLayout, nameSurname, rememberMeLayout, rememberMeCheck, forgetText, forgotBackText,
            loginButton, loginButton2, googleButton, googleButtonLogin, facebookLoginButton, textType1,
            textType2, mailLayout, mailContainer, mailEditText, mailErrorText, mailNextButton,
            passwordContainer, passwordEditText, passwordErrorText, passwordNextButton, expandableMailText, expandableMailText2,
            expandableMailText3, expandableMailText4, expandableMailTextLogin, expandableMailTextLogin2
        ).also {
            // The forgot-password form's field is the mail form's (what its request sends and the counter names).
            it.emailInput = mailEditText
            it.forgotPasswordInput = mailEditText
            it.forgotPasswordMessage = mailErrorText
            it.forgotPasswordLayout = mailContainer
            // The login step's input, message and layout are the password step's views, so the
            // binding exposes each of these three views under two names. Changing one of them in
            // the layout changes both roles.
            it.loginInput = passwordEditText
            it.loginMessage = passwordErrorText
            it.loginLayout = passwordContainer
            // These three passed the lookups above, so they are non-null here, even though they
            // are assigned as properties after construction rather than passed in.
            it.counterText = counterText
            it.resendView = resendView
            it.nameSurnameError = nameSurnameError
        }
    }

    /**
     * Turns the id into its full resource name (package, type and entry) for the message. Because
     * missingId is set before every lookup, it is always a real id from R here. The Nothing return
     * lets each elvis above end its statement.
     */
    private fun report(view: View, missingId: Int): Nothing =
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
