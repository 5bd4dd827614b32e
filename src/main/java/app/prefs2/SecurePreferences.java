package app.prefs2;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * SharedPreferences wrapper whose values are stored encrypted (written through EncryptingEditor).
 * Written for EncryptingEditor with only the members it calls; the key is handed in by the owner.
 */
public final class SecurePreferences {

    public final SharedPreferences delegate;

    public final SecretKey key;

    public SecurePreferences(SharedPreferences delegate, SecretKey key) {
        this.delegate = delegate;
        this.key = key;
    }

    public EncryptingEditor edit() {
        return new EncryptingEditor(this);
    }

    /** Keys are stored as the Base64 of their SHA-256 hash, so the same key always maps to the same entry. */
    public static String encodeKey(String key) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts value with prefs.key (AES/GCM); the IV is kept in front of the cipher text. */
    public static String encrypt(SecurePreferences prefs, String value) {
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, prefs.key);
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
