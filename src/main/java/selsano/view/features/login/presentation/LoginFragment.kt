/*
 * Runs the login and registration screen, where a MotionLayout moves between onboarding, the login
 * and register forms, service pages and forgot-password. currentMode and currentStep live on the
 * fragment instance, so a rebuilt view returns to where the user was. Form buttons check their
 * fields through the view model's validators, paint each field's error look, and only then send a
 * local login or register request. Google sign-in comes back through onActivityResult under
 * request code 9001, and Facebook comes back through the CallbackManager; each passes its token to
 * the view model. handleGoogleResponse takes a social login answer and either shows its failure or
 * opens contracts and stores the session through storeLogin.
 */
package selsano.view.features.login.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.textfield.TextInputLayout
import common.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoginBinding
import forms.ErrorState
import forms.SuccessState
import selsano.view.R
import selsano.view.features.login.data.dto.request.FacebookLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.GoogleLoginMobileCallbackRequestDto
import selsano.view.features.login.data.dto.request.LoginRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.login.LoginStep
import app.login.LoginEventHandler
import app.login.LoginClickListener2
import social.SocialLoginResponse
import androidx.core.content.ContextCompat
import app.videoplayer.CoroutineUtils
import contracts.HiltFragment

@AndroidEntryPoint
class LoginFragment : HiltFragment<FragmentLoginBinding>(2) {

    var countdownJob: Job? = null
    /**
     * Created in onViewCreated. Until then it is null, so onActivityResult's forwarding through ?.
     * does nothing.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Assigned near the end of onViewCreated. The Google buttons read it only when clicked, which
     * is after that assignment.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient

    private val screenViewModel: LoginViewModel by viewModels()
    override fun getViewModel(): LoginViewModel = screenViewModel

    /**
     * Only LOGIN and REGISTER change the views. FORGOT_PASSWORD is just recorded by applyMode.
     */
    enum class LoginMode {
        LOGIN, REGISTER, FORGOT_PASSWORD
    }

    /**
     * The defaults start a new fragment on onboarding. The end of onViewCreated applies whatever
     * these hold when the view is rebuilt.
     */
    var currentMode = LoginMode.REGISTER
    var currentStep = LoginStep.ONBOARDING

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // Each chip applies its mode, then leaves enabled only the scene transitions for that
            // form. ConstraintSet stays on for both, ConstraintSet2 is on for login only, and
            // ConstraintSet3 is on for register only.
            chipGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.chipLogin -> {
                        applyMode(LoginMode.LOGIN)
                        motionLayout.enableTransition(R.id.ConstraintSet, true)
                        motionLayout.enableTransition(R.id.ConstraintSet2, true)
                        motionLayout.enableTransition(R.id.ConstraintSet3, false)

                    }

                    R.id.chipRegister -> {
                        applyMode(LoginMode.REGISTER)
                        motionLayout.enableTransition(R.id.ConstraintSet, true)
                        motionLayout.enableTransition(R.id.ConstraintSet2, false)
                        motionLayout.enableTransition(R.id.ConstraintSet3, true)
                    }
                }
            }
            // With inclusive false, the back stack is popped down to the login destination, which
            // itself stays.
            loginBackButton.setOnClickListener {
                findNavController().popBackStack(R.id.loginFragment, false)
            }

            // Opens the forgot-password state: ConstraintSet4 is enabled and ConstraintSet5
            // disabled before the transition, so the layout can only move to 4. The branding and
            // register button are hidden, back buttons are shown, and the scroll area shrinks to
            // its content.
            forgetText.setOnClickListener {
                motionLayout.enableTransition(R.id.ConstraintSet4, true)
                motionLayout.enableTransition(R.id.ConstraintSet5, false)
                motionLayout.transitionToState(R.id.ConstraintSet4)
                loginBackButton.visibility = View.VISIBLE
                registerButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
                logo.visibility = View.GONE
                title.visibility = View.GONE
                motionTitle.transitionToState(R.id.endTitle)
                scrollLayout.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }

            // Re-applies the current mode, which puts the card and header back to that mode's
            // form.
            headerButton1.setOnClickListener {
                applyMode(currentMode)
            }

            // The request code 9001 must match the check in onActivityResult, or the result is
            // handed to Facebook's callback manager instead.
            googleButton.setOnClickListener {
                startActivityForResult(mGoogleSignInClient.signInIntent, 9001)
            }

            googleButtonLogin.setOnClickListener {
                startActivityForResult(mGoogleSignInClient.signInIntent, 9001)
            }

            // ConstraintSet6 and ConstraintSet7 are enabled one at a time, so the two text options
            // never both hold a live transition.
            textType1.setOnClickListener {
                motionLayout.enableTransition(R.id.ConstraintSet6, true)
                motionLayout.enableTransition(R.id.ConstraintSet7, false)
                motionLayout.transitionToState(R.id.ConstraintSet6)
            }

            textType2.setOnClickListener {
                motionLayout.enableTransition(R.id.ConstraintSet7, true)
                motionLayout.enableTransition(R.id.ConstraintSet6, false)
                motionLayout.transitionToState(R.id.ConstraintSet7)
            }

            card1Start.setOnClickListener {
                applyStep(LoginStep.ONBOARDING)
            }

            onboardingLoginButton.setSafeOnClickListener {
                applyMode(LoginMode.LOGIN)
            }

            onboardingRegisterButton.setSafeOnClickListener {
                applyMode(LoginMode.REGISTER)
            }

            // validateField shows the blank or invalid error itself. The lambda only runs on
            // success, when it restores the normal look.
            mailNextButton.setSafeOnClickListener {
                validateField(mailEditText, mailErrorText, mailContainer) {
                    mailErrorText.visibility = View.GONE
                    mailContainer.setBackgroundResource(R.drawable.bg_edittext_normal)
                }
            }

            passwordNextButton.setSafeOnClickListener {
                validateField(passwordEditText, passwordErrorText, passwordContainer) {
                    passwordErrorText.visibility = View.GONE
                    passwordContainer.setBackgroundResource(R.drawable.bg_edittext_normal)
                }
            }

            loginButton2.setOnClickListener {
                // The single name field is split at its last space into name and last name. The
                // form has no phone field and no agreement boxes: its text states the agreements
                // that registering accepts.
                val fullName = nameSurname.text.toString().trim()
                // Name and last name are each checked as a name (the field shows the first
                // failing one's error), the e-mail and password as the login checks them. Every
                // check runs on one click, so each field shows its error, and the form is sent
                // only when all hold.
                val nameError = listOf(fullName.substringBeforeLast(' '), fullName.substringAfterLast(' ', ""))
                    .map { viewModel.validateName(it) }.firstOrNull { it is ErrorState } as ErrorState?
                if (nameError == null) clearError(nameSurnameError, nameSurnameLayout)
                else showError(nameSurnameError, nameSurnameLayout, nameError.messageResId)
                val mailValid = validateEmail(email.text.toString().trim())
                val passwordValid = validatePassword(password.text.toString().trim())
                if (nameError == null && mailValid && passwordValid) {
                    viewModel.viewModelScope.launch {
                        // For "Ada Byron King" this sends "Ada Byron" and "King". For a single
                        // word "Ada", substringBeforeLast returns the whole text, so the name is
                        // "Ada" and the last name is empty, which validateName already judged
                        // above. viewModelScope keeps the request running even if the view goes
                        // away.
                        viewModel.registerWithLocalAddress(
                            fullName.substringBeforeLast(' '),
                            fullName.substringAfterLast(' ', ""),
                            email.text.toString(),
                            requireContext(),
                            "",
                            password.text.toString(),
                            true,
                            true
                        )
                    }
                }
            }
            // These step buttons only move the layout. Both back buttons on the service and
            // activation pages return to the login/register forms.
            card2Start.setOnClickListener {
                applyStep(LoginStep.ACCEPTACTIVATION)
            }
            serviceBackButton.setOnClickListener {
                applyStep(LoginStep.LOGIN_REGISTER)
            }
            activationBackButton.setOnClickListener {
                applyStep(LoginStep.LOGIN_REGISTER)
            }
            onboardingBackButton.setOnClickListener {
                applyStep(LoginStep.ONBOARDING)
            }

            val iconList = listOf(
                ss1,
                ss2,
                ss3,
                ss4
            )

            // Every icon in the first row opens the same SERVICE1 step. Every icon in the second
            // row opens SERVICE2.
            iconList.forEach { it ->
                it.setOnClickListener {
                    applyStep(LoginStep.SERVICE1)
                }
            }

            val iconList2 = listOf(
                cc1,
                cc2,
                cc3,
                cc4
            )

            iconList2.forEach { it ->
                it.setOnClickListener {
                    applyStep(LoginStep.SERVICE2)
                }
            }

            loginButton.setOnClickListener {
                // Both checks are computed before the && test, so one click paints the e-mail and
                // the password field alike.
                val mailValid = validateEmail(email.text.toString())
                val passwordValid = validatePassword(password.text.toString())
                if (mailValid && passwordValid) {
                    // The e-mail is sent trimmed; the key is the same placeholder RegisterParams sends.
                    viewModel.login(
                        LoginRequestDto(
                            requestTime = System.currentTimeMillis().toString(),
                            loginApiKey = "YOUR_LOGIN_API_KEY",
                            email = email.text.toString().trim(),
                            password = password.text.toString(),
                            screenName = "LoginFragment",
                            providerId = viewModel.deviceIdentity.getAndroidId()
                        )
                    )
                }
            }

            rememberMeLayout.setOnClickListener {
                // Makes the whole row a tap target for the checkbox.
                rememberMeCheck.isChecked = !rememberMeCheck.isChecked
            }

            forgotBackText.setOnClickListener {
                // Going back from forgot-password re-applies LOGIN, which returns the card and
                // step to the login form.
                applyMode(LoginMode.LOGIN)
            }

            // Each tapped title reaches onAgreementClicked, which maps it to a contract id.
            com.google.android.material.datepicker.e_2.t(
                expandableMailText,
                arrayOf(
                    "Aydınlatma Metni",
                    "Üyelik Sözleşmesi"
                )
            ) { viewModel.onAgreementClicked(it) }

            com.google.android.material.datepicker.e_2.t(
                expandableMailText2,
                arrayOf("Açık Rıza Metni")
            ) { viewModel.onAgreementClicked(it) }

            com.google.android.material.datepicker.e_2.t(
                expandableMailText3,
                arrayOf(
                    "Kullanım Koşulları",
                    "Üyelik Sözleşmesi"
                )
            ) { viewModel.onAgreementClicked(it) }

            com.google.android.material.datepicker.e_2.t(
                expandableMailText4,
                arrayOf("ETK Bilgilendirme Metni")
            ) { viewModel.onAgreementClicked(it) }

            com.google.android.material.datepicker.e_2.t(
                expandableMailTextLogin,
                arrayOf(
                    "Aydınlatma Metni",
                    "Aydınlatma Metni"
                )
            ) { viewModel.onAgreementClicked(it) }

            com.google.android.material.datepicker.e_2.t(
                expandableMailTextLogin2,
                arrayOf("Açık Rıza Metni")
            ) { viewModel.onAgreementClicked(it) }


            // Each binding runs in the view lifecycle's scope, so it ends when the view is
            // destroyed.
            mailEditText.attachRealtimeValidation(viewLifecycleOwner.lifecycleScope, mailLayout)
            nameSurname.attachRealtimeValidation(viewLifecycleOwner.lifecycleScope, nameSurnameLayout)
            email.attachRealtimeValidation(viewLifecycleOwner.lifecycleScope, emailLayout)
            password.attachRealtimeValidation(viewLifecycleOwner.lifecycleScope, passwordLayout)

            // The mail forms' next buttons send their requests after the same check, behind the reCAPTCHA check:
            // the forgot-password mail (0) and the confirmation mail again (1), as app.login.LoginClickListener2 does.
            // These replace the listeners set above, whose success only cleared the error look.
            mailNextButton.setOnClickListener(LoginClickListener2(this@LoginFragment, this, 0))
            passwordNextButton.setOnClickListener(LoginClickListener2(this@LoginFragment, this, 1))

        }
        // Only true shows the read-only banners. False or null hides them.
        collectInViewLifecycle(viewModel.readOnlyState) { state ->
            if (state == true) {
                binding?.readOnly?.visibility = View.VISIBLE
                binding?.passiveApp?.visibility = View.VISIBLE
            } else {
                binding?.apply {
                    readOnly.visibility = View.GONE
                    passiveApp.visibility = View.GONE
                }
            }
        }
        // Each login, register, forgot-password and confirmation-mail answer goes to the handler.
        collectInViewLifecycle(viewModel.readOnlyState, LoginEventHandler(0, this))
        // The SDK must be ready before the CallbackManager and the login button's callback are
        // created.
        if (!FacebookSdk.isInitialized()) FacebookSdk.fullyInitialize()
        callbackManager = CallbackManager.Factory.create()

        // Setting the fragment routes the Facebook result to this fragment's onActivityResult,
        // which forwards it to callbackManager.
        binding?.facebookLoginButton?.apply {
            // Facebook için gerekli izinleri belirtiyoruz
            setPermissions("email", "public_profile")

            // LoginFragment'den kullanacağız
            setFragment(this@LoginFragment)

            loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK // Native ile birlikte WebView fallback

            loginBehavior = LoginBehavior.NATIVE_ONLY // Sadece Native login

            loginBehavior = LoginBehavior.WEB_ONLY // Sadece WebView login

            // callbackManager was created two statements above, so the !! holds here. Cancel and
            // error leave the screen as it is.
            registerCallback(this@LoginFragment.callbackManager!!, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The result itself is not read: sendFacebookLogin takes the token from the
                    // SDK's current access token.
                    sendFacebookLogin()
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })
        }

        // Google Sign-In yapılandırması
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail() // Kullanıcıdan e-posta istiyoruz
                .build()
        // requestIdToken makes the signed-in account carry the ID token that onActivityResult
        // sends to the view model.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Google hesabının durumunu kontrol et
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (account != null) {
            // Clears any cached Google account, so the next sign-in starts without one.
            mGoogleSignInClient.signOut()
        }

        // The fields are filled only when remember-me is set and both stored values are non-empty.
        if (viewModel.preferencesStorage.prefs.getBoolean("remember_me", false) && viewModel.preferencesStorage.getUserEmail().isNotEmpty() && viewModel.preferencesStorage.getPassword().isNotEmpty()) {
            binding?.apply {
                email.setText(com.bumptech.glide.c_2.B(viewModel.preferencesStorage.getUserEmail()))
                password.setText(com.bumptech.glide.c_2.B(viewModel.preferencesStorage.getPassword()))
            }
        }

        val callback = LoginBackPressedCallback(this)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // not added twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // applyMode already ends on LOGIN_REGISTER, and the next line then applies the stored
        // step. On a first run, with REGISTER and ONBOARDING, only applyStep(ONBOARDING) happens.
        if (currentStep == LoginStep.LOGIN_REGISTER) {
            applyMode(currentMode)
        }
        applyStep(currentStep)
    }

    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
     */
    val timeoutMillis = 5 * 60 * 1000

    override fun onResume() {
        super.onResume()

        run {
            // On API 30 and up, the root's bottom padding follows the keyboard. The listener is
            // set again on each resume, replacing the previous one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view?.let { rootView ->
                    ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        // For example, with the keyboard closed and a 48 px navigation bar the
                        // padding is 48; with an 800 px keyboard open it is 800.
                        val navBottom =
                            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                        // Klavye varsa onun yüksekliği, yoksa nav bar yüksekliği kadar itsin
                        binding?.root?.setPadding(
                            binding?.root?.paddingLeft ?: 0,
                            binding?.root?.paddingTop ?: 0,
                            binding?.root?.paddingRight ?: 0,
                            if (imeBottom > 0) imeBottom else navBottom
                        )
                        // The insets are returned unconsumed, so child views still receive them.
                        insets
                    }
                }
            } else {
                // Below API 30, the window is resized by the system when the keyboard opens.
                @Suppress("DEPRECATION") requireActivity().window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
    }

    /**
     * LOGIN jumps motionLoginRegister to progress 0 without animation, while REGISTER animates to
     * the end. Both finish on the LOGIN_REGISTER step. FORGOT_PASSWORD only records the mode and
     * leaves the views and step untouched. The card jumps to the mode's form, as its scene's
     * transition (duration 0) means: a running transition moves only as frames are drawn.
     */
    fun applyMode(mode: LoginMode) {
        when (mode) {
            LoginMode.LOGIN -> {
                currentMode = LoginMode.LOGIN
                binding?.apply {
                    // The header shows the current mode's label, and tapping it re-applies that
                    // mode.
                    headerButton1.text = getString(R.string.onboarding_login_button)
                    motionTitle.transitionToState(R.id.endTitleBackground)
                    motionLoginRegister.setProgress(0f)
                    cardMotion.jumpToState(R.id.login)
                    applyStep(LoginStep.LOGIN_REGISTER)
                }
            }

            LoginMode.REGISTER -> {
                currentMode = LoginMode.REGISTER
                binding?.apply {
                    headerButton1.text = getString(R.string.onboarding_register_button)
                    motionTitle.transitionToState(R.id.startTitleBackground)
                    motionLoginRegister.transitionToEnd()
                    cardMotion.jumpToState(R.id.register)
                    applyStep(LoginStep.LOGIN_REGISTER)
                }
            }

            LoginMode.FORGOT_PASSWORD -> {
                currentMode = LoginMode.FORGOT_PASSWORD
            }
        }
    }

    /** applyMode under the name app.login.LoginClickListener2 calls it by. */
    fun selectMode(mode: LoginMode) = applyMode(mode)

    /**
     * step.id is the MotionLayout state for the step. Both applyMode and the listeners above route
     * their step changes through here.
     */
    fun applyStep(step: LoginStep) {
        binding?.apply {
            // currentStep is updated only while a binding exists, so with no view this call
            // changes nothing. The layout jumps to the step, as the scene's transitions
            // (duration 0) mean: a running transition moves only as frames are drawn.
            currentStep = step
            motionLayout.jumpToState(step.id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Google giriş sonucu
        if (requestCode == 9001) {
            // This is only reached for the Google request code. Any other code goes to Facebook's
            // callbackManager.
            val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the catch
                // below logs its status code.
                val account = accountTask.getResult(ApiException::class.java)
                val socialToken = account?.idToken
                // A successful account without an ID token is only logged, and nothing is sent.
                if (socialToken != null) {
                    Log.d("GoogleSignIn", "ID Token received")
                    viewModel.googleLogin(
                        GoogleLoginMobileCallbackRequestDto(
                            idToken = socialToken,
                            screenName = "LoginFragment",
                            providerId = viewModel.deviceIdentity.getAndroidId()
                        )
                    )
                } else {
                    Log.e("GoogleSignIn", "ID Token is null")
                }
            } catch (e: ApiException) {
                Log.e("GoogleSignIn", "Failed to retrieve GoogleSignInAccount: ${e.statusCode}")
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun sendFacebookLogin() {
        // Reads the token the SDK holds after onSuccess, rather than the LoginResult.
        val accessToken = AccessToken.getCurrentAccessToken()?.token
        val socialTokenJson = accessToken.toString()
        viewModel.facebookLogin(
            FacebookLoginMobileCallbackRequestDto(
                accessToken = socialTokenJson,
                screenName = "LoginFragment",
                providerId = viewModel.deviceIdentity.getAndroidId()
            )
        )
    }

    fun handleGoogleResponse(r: SocialLoginResponse?) {
        // A "fail" status shows the first result's message. Any other status, including a null
        // answer, takes the success path.
        if (r?.data?.status == "fail") {
            showErrorMessage(r?.data?.result?.firstOrNull()?.message)
        } else {
            lifecycleScope.launch {
                // Without a first result the coroutine ends there, so nothing is opened or stored.
                val partnerResult = r?.data?.result?.firstOrNull() ?: return@launch
                val contractId = partnerResult.contractId
                val contractScheme = partnerResult.data.scheme
                val customerNo = partnerResult.data.customerId

                // A "fast" scheme opens contracts by customer id, and anything else by contract
                // id. A null id opens nothing, and then storeLogin goes home.
                if (contractScheme == "fast") {
                    navigateToContracts(customerNo)
                } else {
                    navigateToContracts(contractId)
                }
                // This runs after the contracts navigation. Once contracts opened, storeLogin's
                // destination check finds login gone and does not also go home.
                storeLogin(r)
            }
        }
    }

    /**
     * Keeps the session of a successful login (tokens and user, not the typed password) and leaves
     * the login screen for home, as BranchingSuspendLambda's LOGIN branch does with the answer.
     */
    fun storeLogin(r: SocialLoginResponse?) {
        // With no user data, nothing is saved and the screen stays.
        val user = r?.data?.result?.firstOrNull()?.userData ?: return
        // apply() writes to the preferences in the background. The values are read from the same
        // prefs object that later reads see.
        viewModel.preferencesStorage.prefs.edit().putString("token", user.providerToken)
            .putString("refresh_token", user.providerRefreshToken).putString("user_name", user.userName)
            .putString("user_email", user.userName).apply()
        // The push SDK knows the user by the account's id from now on (the LOGIN branch's identify step).
        user.userId?.let { viewModel.obsalioInitializer.updateExternalId(it, true) {} }
        // The login screen's action is run only while the login screen is current, so a call after
        // leaving it goes nowhere.
        if (findNavController().currentDestination?.id == R.id.loginFragment) {
            findNavController().navigate(R.id.action_loginFragment_to_homeFragment, null, null)
        }
    }

    /** A failed call's error, shown as BaseFragment2.handleEvent shows it. */
    fun handleFailure(error: Throwable?) = handleEvent(error)

    /**
     * The contracts screen reads the id under the "contractID" key.
     */
    fun navigateToContracts(contractID: Int) {
        val bundle = Bundle().apply {
            putInt("contractID", contractID)
        }

        findNavController().navigate(
            R.id.action_loginFragment_to_contractsFragment, bundle, null
        )
    }

    /** A login answer without an id (no contract to accept) opens nothing. */
    fun navigateToContracts(contractID: Int?) {
        contractID?.let { navigateToContracts(it) }
    }

    /**
     * A tapped agreement title in the forms' texts opens its contract, as LoginEventHandler's
     * agreement kinds map them; other titles are ignored.
     */
    fun LoginViewModel.onAgreementClicked(agreement: String) {
        // Declared inside the fragment, so the viewModel.onAgreementClicked calls above resolve
        // here and navigate with this fragment's controller. An unknown title maps to -1.
        val contract = when (agreement) {
            "Ayd\u0131nlatma Metni" -> 2
            "\u00dcyelik S\u00f6zle\u015fmesi" -> 4
            "Kullan\u0131m Ko\u015fullar\u0131" -> 5
            "A\u00e7\u0131k R\u0131za Metni" -> 9
            "ETK Bilgilendirme Metni" -> 1
            else -> -1
        }
        if (contract != -1) {
            navigateToContracts(contract)
        }
    }

    /**
     * A blank field gets the "cannot be left blank" error and stops there. Otherwise the text is
     * judged by viewModel.validateEmail. Only an ErrorState paints the error; success is left to
     * onSuccess.
     */
    fun validateField(
        input: EditText,
        errorView: TextView,
        layout: ConstraintLayout,
        onSuccess: () -> Unit
    ) {
        if (input.text.isNullOrEmpty()) {
            errorView.text = getString(R.string.cannot_be_left_blank)
            layout.setBackgroundResource(R.drawable.bg_edittext_error)
            errorView.visibility = View.VISIBLE
            return
        }

        when (val result = viewModel.validateEmail(input.text.toString())) {
            is SuccessState -> onSuccess()

            is ErrorState -> {
                errorView.text = getString(result.messageResId)
                layout.setBackgroundResource(R.drawable.bg_edittext_error)
                errorView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hands the field, scope and layout to CoroutineUtils.bindValidation.
     */
    private fun EditText.attachRealtimeValidation(
        scope: CoroutineScope,
        layout: TextInputLayout
    ) {
        CoroutineUtils.bindValidation(
            this, scope, layout
        )
    }

    /**
     * Undoes showError: it hides the message and restores the blue hint and the normal background.
     */
    fun clearError(
        errorView: AppCompatTextView, layout: TextInputLayout
    ) {
        errorView.visibility = View.GONE
        layout.apply {
            hintTextColor = ContextCompat.getColorStateList(
                requireContext(), R.color.hint_color_blue
            )
            setBackgroundResource(R.drawable.bg_login_register_titles)
        }
    }

    /**
     * The message comes from the given string resource. The hint turns red and the error
     * background is set.
     */
    fun showError(errorView: AppCompatTextView, layout: TextInputLayout, resId: Int) {
        errorView.visibility = View.VISIBLE
        layout.apply {
            hintTextColor = ContextCompat.getColorStateList(
                requireContext(), R.color.error_red
            )
            errorView.text = getString(resId)
            setBackgroundResource(R.drawable.bg_login_register_error)
        }
    }

    /**
     * Returns the view model's verdict and paints the e-mail field to match. With no binding, the
     * verdict is still returned and no view is touched.
     */
    fun validateEmail(
        input: String
    ): Boolean {

        return when (val result = viewModel.validateEmail(input)) {
            is SuccessState -> {
                with(binding ?: return true) {
                    clearError(mailError, emailLayout)
                }
                true
            }

            else -> {
                with(binding ?: return false) {
                    // Any result other than SuccessState is treated as an ErrorState for its
                    // message.
                    showError(mailError, emailLayout, (result as ErrorState).messageResId)
                }
                false
            }
        }
    }

    /**
     * The same pattern as validateEmail, for the password field and its error text.
     */
    fun validatePassword(
        input: String
    ): Boolean {
        return when (val result = viewModel.validatePassword(input)) {
            is SuccessState -> {
                with(binding ?: return true) {
                    clearError(passwordError2, passwordLayout)
                }
                true
            }

            else -> {
                with(binding ?: return false) {
                    showError(passwordError2, passwordLayout, (result as ErrorState).messageResId)
                }
                false
            }
        }
    }

}
