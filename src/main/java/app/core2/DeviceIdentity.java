/*
 * Supplies the device id, preferring an override stored in preferences over a lazily computed
 * default.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import app.action.ActionRunner;
import app.prefs.PreferencesStorage;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceIdentity {
    public final Context context;
    public final Lazy defaultAndroidId;
    public String overrideAndroidId;
    public final PreferencesStorage preferences;

    public DeviceIdentity(Context context, PreferencesStorage preferencesStorage) {
        this.context = context;
        this.preferences = preferencesStorage;
        // Kotlin's lazy is synchronized by default, so the default id is computed once, on the
        // first fallback.
        this.defaultAndroidId = LazyKt.lazy(new ActionRunner(this, 26));
    }

    /**
     * Reads the override_android_id preference only while no override is cached. A non-empty value
     * such as abc is kept and returned on every later call. An empty or missing value leaves the
     * field null, so this call returns the default and the next call reads the preference again.
     */
    public final String getAndroidId() {
        if (this.overrideAndroidId == null) {
            SharedPreferences sharedPreferences = preferences.prefs;
            String overrideAndroidIdPref = "";
            String stored = sharedPreferences.getString("override_android_id", "");
            if (stored != null) {
                overrideAndroidIdPref = stored;
            }
            this.overrideAndroidId = overrideAndroidIdPref.length() == 0 ? null : overrideAndroidIdPref;
        }
        String overrideAndroidId = this.overrideAndroidId;
        if (overrideAndroidId == null) {
            return (String) defaultAndroidId.getValue();
        }
        return overrideAndroidId;
    }

}
