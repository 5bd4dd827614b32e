/*
 * Holds the login screen's views. The constructor stores each of its 64 arguments in the
 * like-named final field, and ten more public fields stay null until the inflater fills them
 * afterwards. Nothing is looked up or checked here, so each field is only as correct as the
 * argument passed in its position. Readers reach the late-set counter and resend views through two
 * getters.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_login: the views LoginFragment reads. The root is the MotionLayout that
 * moves between the login steps, so root and motionLayout are the same view.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Three MotionLayout arguments come first and two more follow later; the constructor stores
     * each as given without comparing them.
     */
    public final MotionLayout root;

    public final MotionLayout motionLayout;

    public final MotionLayout motionTitle;

    public final AppCompatImageView logo;

    public final AppCompatTextView title;

    /**
     * backButton through activationBackButton are five image views of one type in a row, so
     * swapping two of these arguments compiles and wires each listener to the wrong view.
     */
    public final AppCompatImageView backButton;

    public final AppCompatImageView loginBackButton;

    public final AppCompatImageView onboardingBackButton;

    public final AppCompatImageView serviceBackButton;

    public final AppCompatImageView activationBackButton;

    /**
     * By type, headerButton1, registerButton, readOnly and passiveApp are text views, not buttons.
     */
    public final AppCompatTextView headerButton1;

    public final AppCompatTextView registerButton;

    public final AppCompatTextView readOnly;

    public final AppCompatTextView passiveApp;

    public final ConstraintLayout card1Start;

    public final ConstraintLayout card2Start;

    public final AppCompatButton onboardingLoginButton;

    public final AppCompatButton onboardingRegisterButton;

    /**
     * ss1 to ss4 and cc1 to cc4 are eight image views passed in a row; only their position tells
     * them apart, so the call site's argument order must follow the field order here.
     */
    public final AppCompatImageView ss1;

    public final AppCompatImageView ss2;

    public final AppCompatImageView ss3;

    public final AppCompatImageView ss4;

    public final AppCompatImageView cc1;

    public final AppCompatImageView cc2;

    public final AppCompatImageView cc3;

    public final AppCompatImageView cc4;

    public final NestedScrollView scrollLayout;

    public final ChipGroup chipGroup;

    public final MotionLayout motionLoginRegister;

    public final MotionLayout cardMotion;

    /**
     * The e-mail, password and name entries each come as a TextInputLayout plus its
     * AppCompatEditText. mailError and passwordError2 are separate text views, and the name
     * entry's error text has no constructor argument at all.
     */
    public final TextInputLayout emailLayout;

    public final AppCompatEditText email;

    public final AppCompatTextView mailError;

    public final TextInputLayout passwordLayout;

    public final AppCompatEditText password;

    public final AppCompatTextView passwordError2;

    public final TextInputLayout nameSurnameLayout;

    public final AppCompatEditText nameSurname;

    public final ConstraintLayout rememberMeLayout;

    public final AppCompatCheckBox rememberMeCheck;

    public final AppCompatTextView forgetText;

    public final AppCompatTextView forgotBackText;

    /**
     * loginButton and loginButton2, like googleButton and googleButtonLogin, are same-typed pairs
     * that differ only by name, which is the only way callers can tell them apart.
     */
    public final AppCompatButton loginButton;

    public final AppCompatButton loginButton2;

    public final AppCompatButton googleButton;

    public final AppCompatButton googleButtonLogin;

    /**
     * LoginButton is the Facebook SDK widget that starts the Facebook login flow itself when
     * tapped, once a callback has been registered on it.
     */
    public final LoginButton facebookLoginButton;

    public final AppCompatTextView textType1;

    public final AppCompatTextView textType2;

    /**
     * The two forms below each pass a container, an edit text, an error text and a next button in
     * that order, so swapping the two runs of arguments compiles without complaint.
     */
    public final TextInputLayout mailLayout;

    public final ConstraintLayout mailContainer;

    public final AppCompatEditText mailEditText;

    public final AppCompatTextView mailErrorText;

    public final AppCompatButton mailNextButton;

    public final ConstraintLayout passwordContainer;

    public final AppCompatEditText passwordEditText;

    public final AppCompatTextView passwordErrorText;

    public final AppCompatButton passwordNextButton;

    /**
     * Six text views in a row, four in one set and two with Login in their names; as with the
     * other same-typed runs, only their position tells them apart at the call site.
     */
    public final AppCompatTextView expandableMailText;

    public final AppCompatTextView expandableMailText2;

    public final AppCompatTextView expandableMailText3;

    public final AppCompatTextView expandableMailText4;

    public final AppCompatTextView expandableMailTextLogin;

    public final AppCompatTextView expandableMailTextLogin2;

    /**
     * The forgot-password form's e-mail field, the counter text naming it after the mail went out,
     * and the resend-mail view that stays dimmed during the countdown (app.login.LoginEventHandler).
     * Set by the inflater after construction.
     */
    public AppCompatEditText emailInput;

    /**
     * Public and not final: the inflater assigns it after construction, and it reads null until
     * then, as do the other late-set fields.
     */
    public AppCompatTextView counterText;

    public AppCompatTextView resendView;

    /**
     * The two mail forms under the names app.login.LoginClickListener2 checks them by: the forgot-password form
     * (mailEditText, mailErrorText, mailContainer) and the confirmation-mail form (passwordEditText,
     * passwordErrorText, passwordContainer). Set by the inflater after construction.
     */
    public AppCompatEditText forgotPasswordInput;

    public AppCompatTextView forgotPasswordMessage;

    public ConstraintLayout forgotPasswordLayout;

    /**
     * loginInput, loginMessage and loginLayout are not constructor arguments; they hold whatever
     * views the inflater assigns and are null before that.
     */
    public AppCompatEditText loginInput;

    public AppCompatTextView loginMessage;

    public ConstraintLayout loginLayout;

    /** The register form's name field's error text (LoginFragment's register checks). Set by the inflater after construction. */
    public AppCompatTextView nameSurnameError;

    /** The counter and the send-again view under the names app.action.resendCountdownLogin uses. */
    public AppCompatTextView getTvCounter() {
        // Returns the field as it stands, so code that calls this before the inflater sets it gets
        // null.
        return counterText;
    }

    /**
     * Works the same way as getTvCounter, for the resend view.
     */
    public AppCompatTextView getTvSendAgain() {
        return resendView;
    }

    /**
     * Assigns each argument without a null check, so a view missing from the layout must be caught
     * by whoever calls this.
     */
    public FragmentLoginBinding(MotionLayout root,
            MotionLayout motionLayout,
            MotionLayout motionTitle,
            AppCompatImageView logo,
            AppCompatTextView title,
            AppCompatImageView backButton,
            AppCompatImageView loginBackButton,
            AppCompatImageView onboardingBackButton,
            AppCompatImageView serviceBackButton,
            AppCompatImageView activationBackButton,
            AppCompatTextView headerButton1,
            AppCompatTextView registerButton,
            AppCompatTextView readOnly,
            AppCompatTextView passiveApp,
            ConstraintLayout card1Start,
            ConstraintLayout card2Start,
            AppCompatButton onboardingLoginButton,
            AppCompatButton onboardingRegisterButton,
            AppCompatImageView ss1,
            AppCompatImageView ss2,
            AppCompatImageView ss3,
            AppCompatImageView ss4,
            AppCompatImageView cc1,
            AppCompatImageView cc2,
            AppCompatImageView cc3,
            AppCompatImageView cc4,
            NestedScrollView scrollLayout,
            ChipGroup chipGroup,
            MotionLayout motionLoginRegister,
            MotionLayout cardMotion,
            TextInputLayout emailLayout,
            AppCompatEditText email,
            AppCompatTextView mailError,
            TextInputLayout passwordLayout,
            AppCompatEditText password,
            AppCompatTextView passwordError2,
            TextInputLayout nameSurnameLayout,
            AppCompatEditText nameSurname,
            ConstraintLayout rememberMeLayout,
            AppCompatCheckBox rememberMeCheck,
            AppCompatTextView forgetText,
            AppCompatTextView forgotBackText,
            AppCompatButton loginButton,
            AppCompatButton loginButton2,
            AppCompatButton googleButton,
            AppCompatButton googleButtonLogin,
            LoginButton facebookLoginButton,
            AppCompatTextView textType1,
            AppCompatTextView textType2,
            TextInputLayout mailLayout,
            ConstraintLayout mailContainer,
            AppCompatEditText mailEditText,
            AppCompatTextView mailErrorText,
            AppCompatButton mailNextButton,
            ConstraintLayout passwordContainer,
            AppCompatEditText passwordEditText,
            AppCompatTextView passwordErrorText,
            AppCompatButton passwordNextButton,
            AppCompatTextView expandableMailText,
            AppCompatTextView expandableMailText2,
            AppCompatTextView expandableMailText3,
            AppCompatTextView expandableMailText4,
            AppCompatTextView expandableMailTextLogin,
            AppCompatTextView expandableMailTextLogin2) {
        this.root = root;
        this.motionLayout = motionLayout;
        this.motionTitle = motionTitle;
        this.logo = logo;
        this.title = title;
        this.backButton = backButton;
        this.loginBackButton = loginBackButton;
        this.onboardingBackButton = onboardingBackButton;
        this.serviceBackButton = serviceBackButton;
        this.activationBackButton = activationBackButton;
        this.headerButton1 = headerButton1;
        this.registerButton = registerButton;
        this.readOnly = readOnly;
        this.passiveApp = passiveApp;
        this.card1Start = card1Start;
        this.card2Start = card2Start;
        this.onboardingLoginButton = onboardingLoginButton;
        this.onboardingRegisterButton = onboardingRegisterButton;
        this.ss1 = ss1;
        this.ss2 = ss2;
        this.ss3 = ss3;
        this.ss4 = ss4;
        this.cc1 = cc1;
        this.cc2 = cc2;
        this.cc3 = cc3;
        this.cc4 = cc4;
        this.scrollLayout = scrollLayout;
        this.chipGroup = chipGroup;
        this.motionLoginRegister = motionLoginRegister;
        this.cardMotion = cardMotion;
        this.emailLayout = emailLayout;
        this.email = email;
        this.mailError = mailError;
        this.passwordLayout = passwordLayout;
        this.password = password;
        this.passwordError2 = passwordError2;
        this.nameSurnameLayout = nameSurnameLayout;
        this.nameSurname = nameSurname;
        this.rememberMeLayout = rememberMeLayout;
        this.rememberMeCheck = rememberMeCheck;
        this.forgetText = forgetText;
        this.forgotBackText = forgotBackText;
        this.loginButton = loginButton;
        this.loginButton2 = loginButton2;
        this.googleButton = googleButton;
        this.googleButtonLogin = googleButtonLogin;
        this.facebookLoginButton = facebookLoginButton;
        this.textType1 = textType1;
        this.textType2 = textType2;
        this.mailLayout = mailLayout;
        this.mailContainer = mailContainer;
        this.mailEditText = mailEditText;
        this.mailErrorText = mailErrorText;
        this.mailNextButton = mailNextButton;
        this.passwordContainer = passwordContainer;
        this.passwordEditText = passwordEditText;
        this.passwordErrorText = passwordErrorText;
        this.passwordNextButton = passwordNextButton;
        this.expandableMailText = expandableMailText;
        this.expandableMailText2 = expandableMailText2;
        this.expandableMailText3 = expandableMailText3;
        this.expandableMailText4 = expandableMailText4;
        this.expandableMailTextLogin = expandableMailTextLogin;
        this.expandableMailTextLogin2 = expandableMailTextLogin2;
    }

    /**
     * Hands out the root field, not motionLayout; the two coincide only when the caller passed one
     * view for both.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
