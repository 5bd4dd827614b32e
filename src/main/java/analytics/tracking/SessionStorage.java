/*
 * Opens the plain capra_analytics preferences and an encrypted preferences store, then restores
 * the saved session id and last activity time from the plain store. Opening the encrypted store
 * can take three steps. It is created directly first. If that fails, its backing file is deleted
 * and creation is retried. If the retry also fails, ordinary preferences under a fallback name are
 * used.
 */
package analytics.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.measurement.o8_2;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;


import java.io.File;

public final class SessionStorage {

    public String userAgent;
    public final Context context;
    public final long timeout;
    public final SharedPreferences prefs;
    public final SharedPreferences securePrefs;
    public String sessionId;
    public long lastActive;
    public String userId;

    public SessionStorage(Context context, long timeout) {
        super();
        this.context = context;
        this.timeout = timeout;
        SharedPreferences sharedPreferences = context.getSharedPreferences("capra_analytics", Context.MODE_PRIVATE);

        this.prefs = sharedPreferences;
        SharedPreferences secureSharedPreferences;
        try {
            MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
            // The master key uses AES256_GCM. Preference keys are encrypted with AES256_SIV and
            // values with AES256_GCM.
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            secureSharedPreferences = EncryptedSharedPreferences.create(context, "capra_analytics_secure", keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e1) {
            Log.w("CapraAnalytics", "EncryptedSharedPreferences corrupted, clearing and recreating", e1);
            try {
                // SharedPreferences files live in shared_prefs beside the files directory, so this
                // path points at the encrypted store's XML file. The result of delete is not
                // checked.
                File sharedPrefsFile = new File(context.getFilesDir().getParent() + "/shared_prefs/capra_analytics_secure.xml");
                if (sharedPrefsFile.exists()) {
                    sharedPrefsFile.delete();
                }
            } catch (Exception e2) {
                Log.w("CapraAnalytics", "Failed to delete corrupted prefs file", e2);
            }
            try {
                MasterKey.Builder keyBuilder2 = new MasterKey.Builder(context);
                keyBuilder2.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                secureSharedPreferences = EncryptedSharedPreferences.create(context, "capra_analytics_secure", keyBuilder2.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e2) {
                Log.w("CapraAnalytics", "EncryptedSharedPreferences still failing, falling back to regular prefs", e2);
                // Values written through this fallback are stored unencrypted under a separate
                // file name, so they do not mix with the encrypted store.
                secureSharedPreferences = context.getSharedPreferences("capra_analytics_secure_fallback", Context.MODE_PRIVATE);
            }
        }
        this.securePrefs = secureSharedPreferences;
        // With nothing saved, the session id is null and lastActive is 0.
        String sessionId2 = this.prefs.getString("session_id", null);
        this.sessionId = sessionId2;
        this.lastActive = this.prefs.getLong("last_active", 0);
    }

    public static String platform() {
        return "android";
    }

    public static String userAgent() {
        // The agent text is built from a fixed label, the Android release, and the device
        // manufacturer and model.
        return o8_2.l("CapraAnalytics/2.5.5 Android/", Build.VERSION.RELEASE, " (", Build.MANUFACTURER + " " + Build.MODEL, ")");
    }
}
