package selsano.view.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selsano.view.JobTestStartKt.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.ErrorDialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;
import app.login.LoginStep;
import app.home.mapper.HomeMappers;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.facebook.internal.FacebookInitProvider;
import databinding.FragmentContractsBinding;
import databinding.FragmentLoginBinding;
import selsano.view.AppJobTest;
import selsano.view.R;
import selsano.view.core.MainActivity;
import selsano.view.features.contracts.presentation.ContractsFragment;
import selsano.view.features.login.presentation.LoginFragment;
import selsano.view.features.login.presentation.LoginViewModel;
import standins.AccountBackend;

/** Login, registration and contracts, reached from home as the app reaches them, by touching what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends AppJobTest {
    private AccountBackend account;

    @Before
    public void installAccount() throws Exception {
        account = backend.account;
        // A device creates the manifest's providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** Home's login entry (HomeMappers.navigateToLoginFromFragment, as the home shelves call it). */
    private LoginFragment openLogin() throws InterruptedException {
        MainActivity activity = startApp();
        assertTrue(waitFor(() -> shown(activity) != null));
        HomeMappers.navigateToLoginFromFragment(shown(activity));
        assertTrue(waitFor(() -> shown(activity) instanceof LoginFragment));
        assertEquals(R.id.loginFragment, activity.getNavController().getCurrentDestination().getId());
        // The onboarding buttons drop a touch in the clock's first second (common.SafeClickListener): a device's clock
        // counts from its boot, Robolectric's from 0.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (LoginFragment) shown(activity);
    }

    /** The login screen with its login form (the onboarding step's "Log in"). */
    private LoginFragment loginForm() throws InterruptedException {
        LoginFragment login = openLogin();
        tap(((FragmentLoginBinding) login.binding).onboardingLoginButton);
        return login;
    }

    /** The login screen with its register form (the onboarding step's "Register"). */
    private LoginFragment registerForm() throws InterruptedException {
        LoginFragment login = openLogin();
        tap(((FragmentLoginBinding) login.binding).onboardingRegisterButton);
        return login;
    }

    /** Types a name, e-mail and password into the register form and touches its Register button. */
    private void register(FragmentLoginBinding binding, String name, String email, String password) {
        binding.nameSurname.setText(name);
        binding.email.setText(email);
        binding.password.setText(password);
        reveal(binding, binding.loginButton2);
        tap(binding.loginButton2);
    }

    /** Scrolls the form, as a user's swipe does, until the view (one of the form's) is in the middle of it. */
    private void reveal(FragmentLoginBinding binding, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        binding.scrollLayout.scrollTo(0, view.getTop() + view.getHeight() / 2 - binding.scrollLayout.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches a title where it shows in a text, as tap(view) touches a view's centre, and checks that the text takes the
     * touch (nothing covers it). The text's LinkMovementMethod finds the link from the touch's place; Robolectric's
     * legacy text measure maps a place in a line back only to the ends of the line's runs, so where the touch opened
     * nothing (the screen is still there), the test clicks the title's link as the touch does on a device.
     */
    private void tapTitle(TextView text, String title) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        int at = text.getText().toString().indexOf(title) + title.length() / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        int[] where = new int[2];
        text.getLocationInWindow(where);
        float x = where[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = where[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        List<Integer> reached = new ArrayList<>();
        text.setOnTouchListener((v, e) -> {
            reached.add(e.getAction());
            return false;
        });
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            text.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        text.setOnTouchListener(null);
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), reached);
        shadowOf(Looper.getMainLooper()).idle();
        if (text.isAttachedToWindow()) {
            ((Spanned) text.getText()).getSpans(at, at, ClickableSpan.class)[0].onClick(text);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginWithEmailAndPasswordMovesTheDeviceToTheAccount() throws Exception {
        LoginFragment login = loginForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        binding.email.setText("viewer@example.com");
        binding.password.setText("Secret123!");
        reveal(binding, binding.loginButton);
        tap(binding.loginButton);
        assertTrue(waitFor(() -> "u-1001".equals(prefs.getString("override_android_id", null))));
        assertTrue(backend.requests.contains("POST /account/login"));
        assertTrue(waitFor(() -> backend.requests.contains("POST /account/activity/move")));
        // The session of the answer is kept and the screen gives way to home.
        assertTrue(waitFor(() -> prefs.getString("token", null) != null));
        assertEquals("viewer@example.com", account.tokens.get(prefs.getString("token", null)));
        assertEquals("viewer@example.com", account.tokens.get(prefs.getString("refresh_token", null)));
        assertEquals("viewer@example.com", prefs.getString("user_email", null));
        // The typed password is not kept on the device.
        assertEquals(null, prefs.getString("password", null));
        MainActivity activity = (MainActivity) login.requireActivity();
        assertTrue(waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment));
    }

    /** A refused login carries no provider key: the device stays the guest's. */
    @Test
    public void wrongPasswordLeavesTheDeviceAsGuest() throws Exception {
        LoginFragment login = loginForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        binding.email.setText("viewer@example.com");
        binding.password.setText("Wrong123!x");
        reveal(binding, binding.loginButton);
        tap(binding.loginButton);
        assertTrue(waitFor(() -> backend.requests.contains("POST /account/login")));
        assertTrue(waitFor(() -> login.getViewModel().getReadOnlyState().getValue().getEvent() == LoginViewModel.Event.LOGIN_RESPONSE_RECEIVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, prefs.getString("override_android_id", null));
        assertFalse(backend.requests.contains("POST /account/activity/move"));
        // The answer's message is shown in the error dialog; no session is kept.
        assertTrue(waitFor(() -> login.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null));
        ErrorDialogFragment dialog = (ErrorDialogFragment) login.getChildFragmentManager().findFragmentByTag("ErrorDialog");
        assertEquals("E-mail or password is incorrect.", dialog.message);
        assertEquals(null, prefs.getString("token", null));
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() throws Exception {
        LoginFragment login = loginForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        reveal(binding, binding.loginButton);
        tap(binding.loginButton);
        assertEquals(login.getString(R.string.error_email_required), binding.mailError.getText().toString());
        assertEquals(login.getString(R.string.error_password_required), binding.passwordError2.getText().toString());
        assertEquals(View.VISIBLE, binding.mailError.getVisibility());
        assertFalse(backend.requests.contains("POST /account/login"));
    }

    /** Touches a title in one of the login screen's agreement texts; the contract it opens shows its text, then back. */
    private String openAgreement(MainActivity activity, Function<FragmentLoginBinding, TextView> field, String title) throws InterruptedException {
        assertTrue(waitFor(() -> shown(activity) instanceof LoginFragment && ((LoginFragment) shown(activity)).binding != null));
        FragmentLoginBinding binding = (FragmentLoginBinding) ((LoginFragment) shown(activity)).binding;
        TextView agreements = field.apply(binding);
        reveal(binding, agreements);
        tapTitle(agreements, title);
        Supplier<String> contract = () -> shown(activity) instanceof ContractsFragment
                ? ((FragmentContractsBinding) ((ContractsFragment) shown(activity)).binding).contractText.getText().toString() : "";
        assertTrue(waitFor(() -> !contract.get().isEmpty()));
        String shownText = contract.get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        return shownText;
    }

    /** The register form's agreements, then (its chip) the login form's notice. */
    @Test
    public void eachAgreementTitleOpensItsContract() throws Exception {
        MainActivity activity = (MainActivity) registerForm().requireActivity();
        assertTrue(openAgreement(activity, b -> b.expandableMailText, "Üyelik Sözleşmesi").contains("Terms of use of the member services."));
        assertTrue(openAgreement(activity, b -> b.expandableMailText2, "Açık Rıza Metni").contains("Consent to processing personal data."));
        assertTrue(openAgreement(activity, b -> b.expandableMailText3, "Kullanım Koşulları").contains("Rules for using the app and the site."));
        assertTrue(openAgreement(activity, b -> b.expandableMailText4, "ETK Bilgilendirme Metni").contains("Commercial electronic messages"));
        assertTrue(waitFor(() -> shown(activity) instanceof LoginFragment && ((LoginFragment) shown(activity)).binding != null));
        tap(((FragmentLoginBinding) ((LoginFragment) shown(activity)).binding).chipGroup.findViewById(R.id.chipLogin));
        assertTrue(openAgreement(activity, b -> b.expandableMailTextLogin, "Aydınlatma Metni").contains("How personal data is processed."));
        assertTrue(backend.requests.containsAll(List.of("GET /api/app/selsano/Contract/4", "GET /api/app/selsano/Contract/9",
                "GET /api/app/selsano/Contract/5", "GET /api/app/selsano/Contract/1", "GET /api/app/selsano/Contract/2")));
    }

    @Test
    public void registerCreatesTheAccount() throws Exception {
        FragmentLoginBinding binding = (FragmentLoginBinding) registerForm().binding;
        register(binding, "Deniz Kaya", "deniz@example.com", "Yeni1234!");
        assertTrue(waitFor(() -> "Yeni1234!".equals(account.password("deniz@example.com"))));
        assertTrue(backend.requests.contains("POST /account/register"));
    }

    /** A refused registration (the e-mail is taken) shows the answer's message and opens no activation dialog. */
    @Test
    public void registerWithATakenEmailShowsTheAnswersMessage() throws Exception {
        LoginFragment login = registerForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        register(binding, "Ayla Demir", "viewer@example.com", "Yeni1234!");
        assertTrue(waitFor(() -> login.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null));
        ErrorDialogFragment dialog = (ErrorDialogFragment) login.getChildFragmentManager().findFragmentByTag("ErrorDialog");
        assertEquals("This e-mail address is already registered.", dialog.message);
        assertEquals(null, login.getParentFragmentManager().findFragmentByTag("activationCodeDialog"));
        assertEquals("Secret123!", account.password("viewer@example.com"));
    }

    /** Register checks every field on one touch and shows each one's error; nothing is sent while one fails. */
    @Test
    public void registerWithMalformedFieldsShowsEachFieldsErrorAndSendsNothing() throws Exception {
        LoginFragment login = registerForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        register(binding, "Deniz", "deniz@example", "kisa");
        // One word: the last name is missing.
        assertEquals(login.getString(R.string.error_name_required), binding.nameSurnameError.getText().toString());
        assertEquals(View.VISIBLE, binding.nameSurnameError.getVisibility());
        assertEquals(login.getString(R.string.error_email_invalid), binding.mailError.getText().toString());
        assertEquals(View.VISIBLE, binding.passwordError2.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.requests.contains("POST /account/register"));
        assertEquals(null, account.password("deniz@example"));
    }

    /** The Facebook SDK's sign-in is a stand-in: its login activity hands back a token for a stored account. */
    @Test
    public void facebookSignInGoesThroughTheCallbackEndpoint() throws Exception {
        LoginFragment login = openLogin();
        String appId = login.getString(R.string.facebook_app_id);
        AccessToken token = new AccessToken("standin:viewer@example.com", appId, "fb-1001", Set.of("email", "public_profile"),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.WEB_ONLY, Set.of("email", "public_profile"),
                DefaultAudience.FRIENDS, "rerequest", appId, UUID.randomUUID().toString(), LoginTargetApp.FACEBOOK,
                UUID.randomUUID().toString(), null, null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
        login.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK, result);
        assertTrue(waitFor(() -> "u-1001".equals(prefs.getString("override_android_id", null))));
        assertTrue(backend.requests.contains("POST /account/FacebookLoginMobileCallback"));
    }

    /** Google sign-in is a stand-in too: its activity hands back an account whose id token names a stored account. */
    @Test
    public void googleSignInGoesThroughTheCallbackEndpoint() throws Exception {
        LoginFragment login = loginForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        MainActivity activity = (MainActivity) login.requireActivity();
        reveal(binding, binding.googleButtonLogin);
        tap(binding.googleButtonLogin);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        GoogleSignInAccount signedIn = GoogleSignInAccount.zaa("g-1001", "standin:viewer@example.com", "viewer@example.com",
                "Ayla Demir", "Ayla", "Demir", null, 4_102_444_800L, "g-1001", new HashSet<>());
        Intent result = new Intent().putExtra("googleSignInAccount", signedIn).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result);
        assertTrue(waitFor(() -> "u-1001".equals(prefs.getString("override_android_id", null))));
        assertTrue(backend.requests.contains("POST /account/GoogleLoginMobileCallback"));
    }

    /** The login form's forgot-password link opens the mail form; its next button sends the typed e-mail behind the reCAPTCHA check. */
    private LoginFragment forgotPassword(String email) throws InterruptedException {
        LoginFragment login = loginForm();
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        reveal(binding, binding.forgetText);
        tap(binding.forgetText);
        binding.mailEditText.setText(email);
        tap(binding.mailNextButton);
        assertTrue(waitFor(() -> backend.requests.contains("POST /account/forgotpassword")));
        return login;
    }

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        LoginFragment login = forgotPassword("viewer@example.com");
        assertTrue(waitFor(() -> login.getCurrentStep() == LoginStep.FORGOT_PASSWORD_COUNTER));
        assertEquals("[reset viewer@example.com]", account.mails.toString());
        assertTrue(((FragmentLoginBinding) login.binding).counterText.getText().toString().contains("viewer@example.com"));
    }

    @Test
    public void forgotPasswordForAnUnknownEmailShowsTheAnswersMessage() throws Exception {
        LoginFragment login = forgotPassword("nobody@example.com");
        assertTrue(waitFor(() -> login.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null));
        ErrorDialogFragment dialog = (ErrorDialogFragment) login.getChildFragmentManager().findFragmentByTag("ErrorDialog");
        assertEquals("No account uses this e-mail address.", dialog.message);
        assertTrue(account.mails.isEmpty());
    }

    /** The confirmation-mail form sends the mail again to the address the reset mail went to. */
    @Test
    public void confirmationMailIsSentAgain() throws Exception {
        LoginFragment login = forgotPassword("viewer@example.com");
        assertTrue(waitFor(() -> login.getCurrentStep() == LoginStep.FORGOT_PASSWORD_COUNTER));
        FragmentLoginBinding binding = (FragmentLoginBinding) login.binding;
        binding.passwordEditText.setText("viewer@example.com");
        tap(binding.passwordNextButton);
        assertTrue(waitFor(() -> account.mails.contains("confirm viewer@example.com")));
        assertTrue(waitFor(() -> login.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null));
        assertEquals(login.getString(R.string.register_email_confirmation_message),
                ((ErrorDialogFragment) login.getChildFragmentManager().findFragmentByTag("ErrorDialog")).message);
    }
}
