package app.pip;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Only this app can read the file.
        this.preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }
}
