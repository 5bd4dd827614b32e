/*
 * Robolectric tests that drive the signed-in or guest app from home into the profile, settings,
 * notification, change-password and edit-profile screens, tapping real views through their
 * bindings. Each test then checks what the screen shows and what the backend recorded, through the
 * request log in backend.requests and the account data behind it. Tests start the app with the
 * inherited logIn or startApp, open the profile with openProfile and move on with tap and waitFor.
 * They cast shown(activity) to the screen they expect, so each cast is only valid after a wait has
 * confirmed that screen. The gallery test registers GalleryStandIn, whose query answers with the
 * static path set just before, so the file must be written and path set before the picker result
 * is delivered.
 */
package selsano.view.features.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selsano.view.JobTestStartKt.tap;

import android.content.Context;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core2.ErrorDialogFragment;
import selsano.view.AppJobTest;
import selsano.view.R;
import selsano.view.core.MainActivity;
import app.binding.FragmentChangePasswordBinding;
import app.binding.FragmentEditProfileBinding;
import app.binding.FragmentInAppViewBinding;
import app.binding.FragmentNotificationSettingsBinding;
import app.binding.FragmentNotificationsBinding;
import app.binding.FragmentReferencesBinding;
import app.binding.FragmentSettingsBinding;
import selsano.view.databinding.FragmentProfileBinding;
import selsano.view.features.notifications.presentation.NotificationsFragment;
import selsano.view.common.components.core.CustomSwitchButton;
import selsano.view.features.profile.presentation.ProfileFragment;
import selsano.view.features.profile.presentation.notificationSettings.NotificationSettingsFragment;
import selsano.view.features.profile.presentation.changePassword.ChangePasswordFragment;
import selsano.view.features.profile.presentation.editProfile.EditProfileFragment;
import selsano.view.features.profile.presentation.inAppView.InAppViewFragment;
import selsano.view.features.profile.presentation.references.ReferencesFragment;
import selsano.view.features.profile.presentation.settings.SettingsFragment;
import standins.AccountBackend;
import standins.ObsalioBackendStandIn;

/** Profile, settings and notifications, reached from home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends AppJobTest {
    /**
     * Account data behind the backend, holding passwords, push flags per user id and uploaded
     * pictures by email; tests read and change it to seed logins and check results.
     */
    private AccountBackend account;

    @Before
    public void installParts() throws Exception {
        // Runs before each test, so every test reaches the same backend's account through this
        // field.
        account = backend.account;
    }

    /**
     * Collects the text of the list's attached children that are TextViews, in child order,
     * skipping any other row type; a null list gives an empty list. An index in the result matches
     * a child position only when every attached child is a TextView, which the menu lookups below
     * rely on.
     */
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

    /**
     * A user logged in through the login screen opens the profile from home with a tap on the header's profile image (a
     * guest, for null, on the header's login word).
     */
    private MainActivity openProfile(String email) throws InterruptedException {
        // A non-null email logs in with the password the account currently holds for it; null
        // starts the app as a guest.
        MainActivity activity = email != null ? logIn(email, account.password(email)) : startApp();
        assertTrue(waitFor(() -> shown(activity) != null && shown(activity).getView() != null));
        // The tapped header view differs by state: the profile image frame when signed in, the
        // user name text for a guest.
        tap(shown(activity).requireView().findViewById(email != null ? R.id.profileImageFrame : R.id.userNameText));
        assertTrue(waitFor(() -> shown(activity) instanceof ProfileFragment));
        return activity;
    }

    /** The user scrolls the screen until {@code view}, below the fold, comes up to the top of the scroll view it lies in. */
    private static void scrollTo(View view) {
        // Walks up the parents to the first ScrollView; if none is found the method returns
        // without scrolling.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView) {
                int[] at = new int[2];
                int[] top = new int[2];
                view.getLocationInWindow(at);
                ((View) parent).getLocationInWindow(top);
                ((ScrollView) parent).scrollBy(0, at[1] - top[1]);
                return;
            }
        }
    }

    /**
     * Valid only while the profile is shown; any other screen makes the cast throw
     * ClassCastException.
     */
    private FragmentProfileBinding profile(MainActivity activity) {
        return (FragmentProfileBinding) ((ProfileFragment) shown(activity)).binding;
    }

    @Test
    public void profileShowsTheUsersNameAndTheMenu() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        assertTrue(waitFor(() -> "Ayla Demir".equals(profile(activity).tvUserName.getText().toString())));
        // Waits for all five text rows to be attached before the ordered comparison, since the
        // list binds its rows after the name shows.
        assertTrue(waitFor(() -> texts(profile(activity).rvProfileList).size() == 5));
        assertEquals(List.of("Referanslar", "Tarifler", "Ayarlar", "Haber", "Foto Galeri"), texts(profile(activity).rvProfileList));
        assertTrue(backend.requests.contains("GET /api/app/sampletv/Auth/GetUserInfo"));
    }

    @Test
    public void guestSeesTheLoginEntry() throws Exception {
        // The login screen's Facebook button needs the SDK that the manifest's provider starts on a device.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        // A null email opens the profile as a guest, so the guest banner is expected instead of
        // the greeting.
        MainActivity activity = openProfile(null);
        assertEquals(View.VISIBLE, profile(activity).clForGuestBanner.getVisibility());
        assertEquals(View.GONE, profile(activity).clHelloLoggedUser.getVisibility());
        tap(profile(activity).btnLoginOnBoard);
        assertTrue(waitFor(() -> activity.getNavController().getCurrentDestination().getId() == R.id.loginFragment));
    }

    @Test
    public void settingsLinkOpensInTheInAppWebView() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        // Waiting for the entry first matters: without it indexOf gives -1 and getChildAt(-1)
        // gives null, so the tap would miss.
        assertTrue(waitFor(() -> texts(profile(activity).rvProfileList).contains("Ayarlar")));
        RecyclerView menu = profile(activity).rvProfileList;
        tap(menu.getChildAt(texts(menu).indexOf("Ayarlar")));
        assertTrue(waitFor(() -> shown(activity) instanceof SettingsFragment));
        TextView advert = ((FragmentSettingsBinding) ((SettingsFragment) shown(activity)).binding).tvAdvert;
        // The advert entry sits below the fold, so the screen is scrolled to it before the tap, as
        // a user would do.
        scrollTo(advert);
        tap(advert);
        assertTrue(waitFor(() -> shown(activity) instanceof InAppViewFragment));
        WebView page = ((FragmentInAppViewBinding) ((InAppViewFragment) shown(activity)).binding).webView;
        // The shadow keeps the last URL passed to loadUrl, which shows the web view got the
        // settings entry's link.
        assertEquals("https://www.tvchannel.example/reklam", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void referenceOpensInTheInAppWebView() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        assertTrue(waitFor(() -> texts(profile(activity).rvProfileList).contains("Referanslar")));
        RecyclerView menu = profile(activity).rvProfileList;
        tap(menu.getChildAt(texts(menu).indexOf("Referanslar")));
        assertTrue(waitFor(() -> shown(activity) instanceof ReferencesFragment));
        RecyclerView references = ((FragmentReferencesBinding) ((ReferencesFragment) shown(activity)).binding).rvReferencesList;
        assertTrue(waitFor(() -> texts(references).equals(List.of("Yapım Ortakları"))));
        tap(references.getChildAt(0));
        assertTrue(waitFor(() -> shown(activity) instanceof InAppViewFragment));
        WebView page = ((FragmentInAppViewBinding) ((InAppViewFragment) shown(activity)).binding).webView;
        // The partners page URL is built on the backend's base URL, so the reference link comes
        // from the backend's answer rather than from the app.
        assertEquals(backend.baseUrl() + "pages/partners", shadowOf(page).getLastLoadedUrl());
    }

    /** The push switch of Notification settings, opened from the settings screen. */
    private CustomSwitchButton pushSwitch(MainActivity activity) throws InterruptedException {
        // Expects the settings screen to be shown; each call opens a new notification-settings
        // screen, so the returned switch shows the state loaded for that opening.
        tap(((FragmentSettingsBinding) ((SettingsFragment) shown(activity)).binding).clNotifications);
        assertTrue(waitFor(() -> shown(activity) instanceof NotificationSettingsFragment));
        return ((FragmentNotificationSettingsBinding) ((NotificationSettingsFragment) shown(activity)).binding).sbAllNotifications;
    }

    /** After a login the push SDK knows the user (u-1001): the switch reaches both stand-ins and shows its state again. */
    @Test
    public void notificationSettingsSwitchTurnsPushOnAndOff() throws Exception {
        // The push SDK talks to its own stand-in.
        ObsalioBackendStandIn push = new ObsalioBackendStandIn(0);
        // The push SDK's base URL goes into its preferences before openProfile starts the app.
        RuntimeEnvironment.getApplication().getSharedPreferences("obsalio_sdk", Context.MODE_PRIVATE).edit()
                .putString("base_url", push.baseUrl()).commit();
        MainActivity activity = openProfile("viewer@example.com");
        assertTrue(waitFor(() -> texts(profile(activity).rvProfileList).contains("Ayarlar")));
        RecyclerView menu = profile(activity).rvProfileList;
        tap(menu.getChildAt(texts(menu).indexOf("Ayarlar")));
        assertTrue(waitFor(() -> shown(activity) instanceof SettingsFragment));
        CustomSwitchButton toggle = pushSwitch(activity);
        // The switch starts off for this account.
        assertFalse(toggle.isChecked());
        tap(toggle);
        // Both sides must record the change: the account backend under the user id and the push
        // backend, so the wait holds until both report true.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(account.pushEnabled.get("u-1001")) && Boolean.TRUE.equals(push.pushAllowed(0))));
        // Going back and reopening checks that the switch state survives a fresh screen rather
        // than only the tapped view.
        tap(((FragmentNotificationSettingsBinding) ((NotificationSettingsFragment) shown(activity)).binding).ivBack);
        assertTrue(waitFor(() -> shown(activity) instanceof SettingsFragment));
        CustomSwitchButton again = pushSwitch(activity);
        assertTrue(again.isChecked());
        tap(again);
        // Turning it off must reach both sides again, now as false rather than a missing entry.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(account.pushEnabled.get("u-1001")) && Boolean.FALSE.equals(push.pushAllowed(0))));
        push.stop();
    }

    @Test
    public void notificationsListNewestFirstAndAFormOpensInTheWebView() throws Exception {
        // Granting the permission up front means no permission answer is needed before the list
        // loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = openProfile("viewer@example.com");
        activity.getNavController().navigate(R.id.notificationsFragment);
        assertTrue(waitFor(() -> shown(activity) instanceof NotificationsFragment));
        RecyclerView list = ((FragmentNotificationsBinding) ((NotificationsFragment) shown(activity)).binding).rvNotification;
        // Exactly two rows are expected; row 0 holding the newer item shows that the list is
        // ordered newest first.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(allTexts(list.getChildAt(0)).contains("Yeni sezon Deniz Feneri yeni sezonuyla ekranda"));
        assertTrue(allTexts(list.getChildAt(1)).contains("Anket Yayın akışını değerlendirin"));
        // The tap goes to the row's first child, the clickable part of the row, not to the row
        // itself.
        tap(((ViewGroup) list.getChildAt(1)).getChildAt(0));
        assertTrue(waitFor(() -> shown(activity) instanceof InAppViewFragment));
        WebView page = ((FragmentInAppViewBinding) ((InAppViewFragment) shown(activity)).binding).webView;
        assertEquals("https://www.broadcaster.example/formlar/yayin-akisi-anketi", shadowOf(page).getLastLoadedUrl());
        // The username query parameter is URL-encoded, with the at sign sent as %40.
        assertTrue(backend.requests.contains("GET /api/app/getusernotifications?username=viewer%40example.com"));
    }

    /** The user denies the notification permission the screen asks for: the notifications still load. */
    @Test
    public void notificationsListLoadsWhenThePermissionIsDenied() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        activity.getNavController().navigate(R.id.notificationsFragment);
        assertTrue(waitFor(() -> shown(activity) instanceof NotificationsFragment));
        // Answers the latest permission request the screen made with a single denied result, so
        // the request is assumed to ask for one permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = ((FragmentNotificationsBinding) ((NotificationsFragment) shown(activity)).binding).rvNotification;
        assertTrue(waitFor(() -> list.getChildCount() == 2));
    }

    /** The picked picture is uploaded, and edit profile shows it when it opens again. */
    @Test
    public void pickedPictureIsUploadedAndShownWhenEditProfileOpensAgain() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 2 by 2 PNG is encoded so the picture bytes are valid image data; the upload check
        // below compares these exact bytes.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] picture = png.toByteArray();
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), picture);
        // Must be set before the provider is queried, as GalleryStandIn reads this static field on
        // each query.
        GalleryStandIn.path = file.getPath();
        Robolectric.setupContentProvider(GalleryStandIn.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = openProfile("viewer@example.com");
        chooseGalleryOnEditProfile(activity);
        // The gallery choice starts a pick activity for result; the test answers it directly
        // instead of running a picker.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // GalleryStandIn ignores the URI's id and answers with the temp file's path, so any media
        // URI leads to the same picture.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(waitFor(() -> account.pictures.containsKey("viewer@example.com")));
        // The stored upload must equal the file's bytes exactly, so the picture is sent without
        // re-encoding.
        assertArrayEquals(picture, account.pictures.get("viewer@example.com"));
        assertTrue(backend.requests.contains("POST /api/app/sampletv/User/UserUploadImage"));
        tap(((FragmentEditProfileBinding) ((EditProfileFragment) shown(activity)).binding).ivBack);
        assertTrue(waitFor(() -> shown(activity) instanceof ProfileFragment));
        tap(profile(activity).ivNavigateEditProfile);
        assertTrue(waitFor(() -> shown(activity) instanceof EditProfileFragment));
        FragmentEditProfileBinding form = (FragmentEditProfileBinding) ((EditProfileFragment) shown(activity)).binding;
        // The name's first letter hides once an image is drawn, so both conditions together mean
        // the uploaded picture is shown.
        assertTrue(waitFor(() -> form.tvFirstCharacterOfName.getVisibility() == View.INVISIBLE && form.shapeableImageView.getDrawable() != null));
        // The picture is also kept in preferences under profile_image, which is what edit profile
        // reads when it opens again.
        assertTrue(prefs.getString("profile_image", null) != null);
    }

    /** The user denies the gallery: the dialog offering the settings closes when the phone turns, and edit profile stays. */
    @Test
    public void galleryPermissionDialogClosesWhenThePhoneTurns() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        chooseGalleryOnEditProfile(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Denying the gallery permission is what brings up the dialog that offers the settings.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The dialog lives in the nav host's child fragment manager, which screens returns.
        assertTrue(waitFor(() -> screens(activity).findFragmentByTag("GalleryPermissionDialog") != null));
        // turn recreates the activity as a rotation does; the new instance is used from here on.
        MainActivity turned = turn(activity);
        assertTrue(waitFor(() -> screens(turned).findFragmentByTag("GalleryPermissionDialog") == null));
        // After recreation the navigation stays on edit profile; only the dialog is dropped.
        assertEquals(R.id.editProfileFragment, turned.getNavController().getCurrentDestination().getId());
    }

    /** From the signed-in profile: edit profile, its picture, then the gallery in the choice that opens. */
    private void chooseGalleryOnEditProfile(MainActivity activity) {
        // Waits for the loaded name so the profile has its data before edit profile opens.
        assertTrue(waitFor(() -> "Ayla Demir".equals(profile(activity).tvUserName.getText().toString())));
        tap(profile(activity).ivNavigateEditProfile);
        assertTrue(waitFor(() -> shown(activity) instanceof EditProfileFragment));
        tap(((FragmentEditProfileBinding) ((EditProfileFragment) shown(activity)).binding).tvEditProfilePicture);
        // Row 0 of the latest AlertDialog's list is the gallery choice the caller expects.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        // A list row clicks once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /**
     * Screens are hosted by the nav host fragment, so fragments they add are found in its child
     * manager, not in the activity's.
     */
    private static FragmentManager screens(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager();
    }

    /** The device's media store as the gallery picker leaves it: one picked image with its file path. */
    public static final class GalleryStandIn extends ContentProvider {
        /**
         * Static so that the provider instance created by Robolectric sees the value the test
         * sets; it stays set for later tests in the same run until changed.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query, whatever the URI, projection or selection, with one row holding
            // only the file path column.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported here: insert gives null, and delete and update change zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Depth-first walk that gathers the text of every TextView, subclasses included, in child
     * order; views that are neither TextView nor ViewGroup add nothing.
     */
    private static List<String> allTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(allTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void changePasswordOfAtLeastEightCharactersIsSaved() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        // On the profile, ivSettings leads to the change-password screen.
        tap(profile(activity).ivSettings);
        assertTrue(waitFor(() -> shown(activity) instanceof ChangePasswordFragment));
        FragmentChangePasswordBinding form = (FragmentChangePasswordBinding) ((ChangePasswordFragment) shown(activity)).binding;
        form.currentPasswordText.setText("Secret123!");
        // Seven characters, one short of the eight required, so the new-password message shows
        // right after typing.
        form.newPasswordText.setText("Short1!");
        assertEquals(View.VISIBLE, form.newPasswordMessage.getVisibility());
        form.verificationPasswordText.setText("Short1!");
        // A matching confirmation is not enough: the submit stays disabled while the new password
        // is too short.
        assertFalse(form.submit.isEnabled());
        // Ten characters meet the minimum, so both messages clear and the submit enables.
        form.newPasswordText.setText("Longer123!");
        form.verificationPasswordText.setText("Longer123!");
        // Each field's error shows as the user types and clears once the value holds.
        assertEquals(View.GONE, form.newPasswordMessage.getVisibility());
        assertEquals(View.GONE, form.verificationPasswordMessage.getVisibility());
        assertTrue(form.submit.isEnabled());
        tap(form.submit);
        // The backend's stored password changes only after the submit succeeds; the screen then
        // returns to the profile.
        assertTrue(waitFor(() -> "Longer123!".equals(account.password("viewer@example.com"))));
        assertTrue(waitFor(() -> shown(activity) instanceof ProfileFragment));
    }

    /** A wrong current password is refused (HTTP 400): the answer's message is shown and the screen stays. */
    @Test
    public void changePasswordWithAWrongCurrentPasswordShowsTheAnswersMessage() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        tap(profile(activity).ivSettings);
        assertTrue(waitFor(() -> shown(activity) instanceof ChangePasswordFragment));
        ChangePasswordFragment screen = (ChangePasswordFragment) shown(activity);
        FragmentChangePasswordBinding form = (FragmentChangePasswordBinding) screen.binding;
        // The account's password is left as it is, so the backend refuses the change.
        form.currentPasswordText.setText("Wrong1234!");
        form.newPasswordText.setText("Longer123!");
        form.verificationPasswordText.setText("Longer123!");
        tap(form.submit);
        // The error dialog is added to the change-password screen's own child manager under the
        // ErrorDialog tag.
        assertTrue(waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null));
        assertEquals("The current password is incorrect.", ((ErrorDialogFragment) screen.getChildFragmentManager().findFragmentByTag("ErrorDialog")).message);
        // The refused request leaves the stored password unchanged.
        assertEquals("Secret123!", account.password("viewer@example.com"));
        assertTrue(shown(activity) instanceof ChangePasswordFragment);
    }

    @Test
    public void editProfileResetLinkSendsTheMail() throws Exception {
        MainActivity activity = openProfile("viewer@example.com");
        assertTrue(waitFor(() -> "Ayla Demir".equals(profile(activity).tvUserName.getText().toString())));
        tap(profile(activity).ivNavigateEditProfile);
        assertTrue(waitFor(() -> shown(activity) instanceof EditProfileFragment));
        FragmentEditProfileBinding form = (FragmentEditProfileBinding) ((EditProfileFragment) shown(activity)).binding;
        // The name field comes filled with the account's first name, which shows the form loaded
        // the user's data.
        assertEquals("Ayla", form.etName.getText().toString());
        scrollTo(form.tvChangePassword);
        tap(form.tvChangePassword);
        // The change-password link on edit profile sends a forgot-password request, not a password
        // change.
        assertTrue(waitFor(() -> backend.requests.contains("POST /account/forgotpassword")));
        // After the mail is sent, a counter appears.
        assertTrue(waitFor(() -> form.clForgotPasswordCounter.getVisibility() == View.VISIBLE));
    }
}
