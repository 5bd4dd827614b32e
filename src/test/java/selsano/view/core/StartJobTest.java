/*
 * Robolectric tests that drive the program's start and check what the splash leaves behind: the
 * home screen with its bottom menu, the configuration requests, the ads consent state, the
 * forced-update dialog and the no-internet dialog. Each test either goes through the inherited
 * startApp or builds MainActivity directly, then checks the views, the backend's recorded requests
 * or the stored preferences. The backend, prefs and waitFor come from AppJobTest, so every test
 * reads the same recorded request list and preference store.
 */
package selsano.view.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import selsano.view.AppJobTest;
import selsano.view.JobTestViewsKt;
import selsano.view.R;

/** The start: splash asks the backend for the configuration and opens home with the bottom menu and its shelves. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends AppJobTest {
    @Test
    public void splashFetchesConfigurationThenHomeShowsWithMenu() throws Exception {
        // startApp comes from AppJobTest; the checks below only make sense once it has run through
        // the splash to home.
        MainActivity activity = startApp();
        assertEquals(View.VISIBLE, activity.binding.menuView.getVisibility());
        // The shelf title only shows once home has loaded its page, so this waits for it instead
        // of asserting at once.
        assertTrue(waitFor(() -> JobTestViewsKt.find(activity.getWindow().getDecorView(), "Güncel diziler") != null));
        // Every request the backend records is a string, so a configuration key is checked by
        // substring.
        assertTrue(backend.requests.stream().anyMatch(r -> r.contains("key=SelsanoAppANDForceUpdateVersion")));
        // The configuration value is stored as a string preference, so the expected count is "5"
        // and not the number 5.
        assertEquals("5", prefs.getString("ad_reward_coin_count", null));
    }

    @Test
    public void splashAsksForAdsConsentAndAdsMayBeRequested() throws Exception {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        // Clearing the stored consent makes the splash ask for consent again instead of reusing an
        // earlier answer.
        consent.reset();
        // Only setup is needed here: the test reads the consent state, not the activity.
        Robolectric.buildActivity(MainActivity.class).setup();
        // NOT_REQUIRED is the status the splash's consent request ends with in this environment;
        // canRequestAds is only checked after that.
        assertTrue(waitFor(() -> consent.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED));
        assertTrue(consent.canRequestAds());
    }

    @Test
    public void newerRequiredVersionShowsUpdateDialogAndStaysOnSplash() throws Exception {
        // The required version must be set before the activity starts, since the splash compares
        // it during its configuration fetch.
        backend.setConfiguration("SelsanoAppANDForceUpdateVersion", "6.3.0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's text is compared with the string resource, so the test follows any change
        // to that resource's wording.
        assertEquals(activity.getString(R.string.force_update_dialog_description), message.getText().toString());
        // Staying on splashFragment shows that the update dialog stops the usual move to home.
        assertEquals(R.id.splashFragment, activity.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void offlineShowsNoInternetDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the default network inactive is what the no-internet check reads, but nothing
        // reacts until the broadcast below.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // The connectivity broadcast makes the activity check the network again, which is when it
        // shows the dialog.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The dialog is found by its fragment tag, so renaming that tag breaks this test.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("NoInternetConnectionDialog") != null));
    }
}
