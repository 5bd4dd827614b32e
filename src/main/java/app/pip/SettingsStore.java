package app.pip;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("app_settings", 0);
    }
}
