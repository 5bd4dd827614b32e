package securestorage;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;

/**
 * Stand-in for AndroidX security-crypto's encrypted preferences (the library is not served here,
 * and the host has no Android keystore). Encryption can't be set up: create always fails, and
 * callers take their plain-preferences fallback.
 */
public final class EncryptedPrefs {
    private EncryptedPrefs() {
    }

    public static SharedPreferences create(Context context, String fileName, Object masterKey,
            KeyEncryptionScheme keyScheme, ValueEncryptionScheme valueScheme) throws GeneralSecurityException {
        throw new GeneralSecurityException("encrypted preferences are not available");
    }
}
