package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import config.Config;

public final class PreferencesStorage {

    public final SharedPreferences.Editor editor;

    public final SharedPreferences prefs;

    public PreferencesStorage(Context context, Config config) {
        // The file name is the store that every instance reads and writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.editor = edit;
    }

    /**
     * Waits until the stored preferences are read from their file (getAll blocks until then), so
     * a view model built after it reads no half-loaded store.
     */
    public final void load() {
        this.prefs.getAll();
    }

    /**
     * Never returns null: a missing password yields an empty string.
     */
    public final String getPassword() {
        SharedPreferences sharedPreferences = this.prefs;
        String passwordPreferenceKey = "password";
        String string = sharedPreferences.getString(passwordPreferenceKey, "");
        return string == null ? "" : string;
    }

    /**
     * Returns null when no image is stored or the Base64 text is malformed. decodeByteArray also
     * yields null for bytes that are not an image.
     */
    public final  Bitmap getProfileImage() {
        Bitmap bitmap;
        String string = this.prefs.getString("profile_image", null);
        if (string != null) {
            try {
                // The same flag setProfileImage encodes with.
                byte[] decode = Base64.decode(string, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                bitmap =  null;
            }
        } else {
             bitmap = null;
        }
        return bitmap;
    }

    /**
     * Returns null when no token has been stored.
     */
    public final String getToken() {
        return this.prefs.getString("token", null);
    }

    public final String getUserEmail() {
        SharedPreferences sharedPreferences = this.prefs;
        String emailPreferenceKey = "user_email";
        String string = sharedPreferences.getString(emailPreferenceKey, "");
        return string == null ? "" : string;
    }

    /**
     * False both for a missing token and for an empty one.
     */
    public final boolean hasToken() {
        String token = getToken();
        return !(token == null || token.length() == 0);
    }

    /** A session is a stored token (the same check as isLoggedIn). */
    public final boolean hasSession() {
        return hasToken();
    }

    /**
     * Logged in means a non-empty token is stored.
     */
    public final boolean isLoggedIn() {
        return hasToken();
    }

    /**
     * The user name the login stored, which the user's lists go under. Never returns null: a
     * missing name yields an empty string.
     */
    public final String userId() {
        String string = this.prefs.getString("user_name", "");
        return string == null ? "" : string;
    }

    /**
     * Passing null removes the stored image instead of storing one.
     */
    public final void setProfileImage(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.CompressFormat png = Bitmap.CompressFormat.PNG;
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // PNG is lossless, so quality 100 has no effect. The Base64 string grows with the
            // pixel size of the image.
            bitmap.compress(png, 100, os);
            byte[] byteArray = os.toByteArray();
            String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
            String profileImagePreferenceKey = "profile_image";
            this.prefs.edit().putString(profileImagePreferenceKey, encodeToString).apply();
            return;
        }

        String profileImagePreferenceKey = "profile_image";
        this.prefs.edit().remove(profileImagePreferenceKey).apply();

    }

    public final void setUserMetadataForReminder(Set<String> set) {
        this.prefs.edit().putStringSet("user_metadata_for_reminder", set).apply();
    }
}
