package handlers;

import android.content.Context;

import securestorage.KeyScheme;

/**
 * Stand-in for AndroidX security-crypto's master key builder (the library is not served here):
 * it keeps the chosen key scheme and builds a key description that only EncryptedPrefs reads.
 */
public final class AdHandler {
    public final Context context;
    public final int kind;
    public KeyScheme keyScheme;

    public AdHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void setKeyScheme(KeyScheme keyScheme) {
        this.keyScheme = keyScheme;
    }

    public final Object build() {
        return keyScheme;
    }
}
