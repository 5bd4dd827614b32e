package selsano.view.features.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selsano.view.R;
import selsano.view.core.MainActivity;
import app.binding.FragmentChangePasswordBinding;
import app.binding.FragmentEditProfileBinding;
import app.binding.FragmentInAppViewBinding;
import app.binding.FragmentNotificationsBinding;
import app.binding.FragmentSettingsBinding;
import selsano.view.databinding.FragmentProfileBinding;
import selsano.view.features.notifications.presentation.NotificationsFragment;
import selsano.view.features.profile.presentation.ProfileFragment;
import selsano.view.features.profile.presentation.changePassword.ChangePasswordFragment;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.profile.presentation.inAppView.InAppViewFragment;
import selsano.view.features.profile.presentation.settings.SettingsFragment;
import standins.AccountBackend;
import standins.BackendStandIn;

/** Profile, settings and notifications, reached from home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private BackendStandIn backend;
    private AccountBackend account;
    private SharedPreferences prefs;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn().start();
        account = AccountBackend.install(backend);
        System.setProperty("selsano.backend", backend.baseUrl());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("last_selected_environment", "LOCAL").commit();
    }

    @After
    public void stopBackend() {
        System.out.println("DBG requests " + backend.requests);
        backend.stop();
    }

    private static boolean waitFor(BooleanSupplier check) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!check.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return check.getAsBoolean();
    }

    private static Fragment shown(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    /** A signed-in user (a session token the stand-in handed out) opens the profile from home. */
    private MainActivity openProfile(String email) throws InterruptedException {
        if (email != null) {
            prefs.edit().putString("token", account.signIn(email)).putString("user_name", "Ayla").commit();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.homeFragment));
        activity.getNavController().navigate(R.id.profileFragment);
        assertTrue(waitFor(() -> shown(activity) instanceof ProfileFragment));
        return activity;
    }

    private static FragmentProfileBinding profile(MainActivity activity) {
        return (FragmentProfileBinding) ((ProfileFragment) shown(activity)).binding;
    }

    @Test
    public void profileShowsTheUsersNameAndTheMenu() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        assertTrue(waitFor(() -> "Ayla Demir".equals(profile(activity).tvUserName.getText().toString())));
        assertTrue(waitFor(() -> texts(profile(activity).rvProfileList).size() == 3));
        assertEquals(List.of("Referanslar", "Tarifler", "Ayarlar"), texts(profile(activity).rvProfileList));
        assertTrue(backend.requests.contains("GET /api/app/sampletv/Auth/GetUserInfo"));
    }

    @Test
    public void guestSeesTheLoginEntry() throws Exception {
        MainActivity activity = openProfile(null);
        assertEquals(View.VISIBLE, profile(activity).clForGuestBanner.getVisibility());
        assertEquals(View.GONE, profile(activity).clHelloLoggedUser.getVisibility());
        profile(activity).btnLoginOnBoard.performClick();
        assertTrue(waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.loginFragment));
    }

    @Test
    public void changePasswordOfAtLeastEightCharactersIsSaved() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        profile(activity).ivSettings.performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof ChangePasswordFragment));
        FragmentChangePasswordBinding form = (FragmentChangePasswordBinding) ((ChangePasswordFragment) shown(activity)).binding;
        form.currentPasswordText.setText("Secret123!");
        form.newPasswordText.setText("Short1!");
        form.verificationPasswordText.setText("Short1!");
        assertFalse(form.submit.isEnabled());
        form.newPasswordText.setText("Longer123!");
        form.verificationPasswordText.setText("Longer123!");
        assertTrue(form.submit.isEnabled());
        form.submit.performClick();
        assertTrue(waitFor(() -> "Longer123!".equals(account.password("viewer@example.com"))));
        assertTrue(waitFor(() -> shown(activity) instanceof ProfileFragment));
    }

}
