package app.core2;

import android.content.Context;

import app.prefs.PreferencesStorage;

/** The application's consent state: the context the consent platform needs and the stored preferences. */
public final class ConsentManager2 {
    public final Context context;
    public final PreferencesStorage storage;

    public ConsentManager2(Context context, PreferencesStorage storage) {
        this.context = context;
        this.storage = storage;
    }
}
