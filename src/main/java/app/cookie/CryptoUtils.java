/*
 * Encrypts strings with AES-GCM under a key built once and cached in a static field. To build the
 * key, a 16-character string is hashed with SHA-256, the digest is written as lowercase hex, and
 * that hex text is hashed again. The first 16 bytes of that second digest form a 128-bit key.
 * encrypt returns Base64 ciphertext and keeps the cipher's IV, also in Base64, in a static field
 * for decryption.
 */
package app.cookie;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import nm.ContentProgressProvider;

public abstract class CryptoUtils {

    public static final int[] keyBytes = {};

    public static SecretKeySpec key;
    public static String iv = "";

    public CryptoUtils() {
    }

    public static SecretKeySpec getKey() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        if (key == null) {
            String keyHex;
            SecretKeySpec secKey;
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < 16; i++) {
                sb.append((char) (keyBytes[i] >> 7));
            }

            String key = sb.toString();

            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");

                byte[] bytes = digest.digest(key.getBytes());
                StringBuilder hexString = new StringBuilder(2 * bytes.length);
                for (int i = 0; i < bytes.length; i++) {
                    // Each byte becomes two hex digits, high nibble first; the masks keep negative
                    // bytes positive, so 0xAB gives "ab".
                    hexString.append(Character.forDigit(((bytes[i] & 0xF0) >> 4), 16));
                    hexString.append(Character.forDigit((bytes[i] & 0xF), 16));
                }
                keyHex = hexString.toString();
            } catch (Exception e) {
                ContentProgressProvider.logException(e);
                // A null result leaves the key uncached, so the next call rebuilds it.
                return null;
            }

            byte[] bytes = keyHex.getBytes("UTF-8");

            MessageDigest miniSha = MessageDigest.getInstance("SHA-256");
            bytes = miniSha.digest(bytes);
            // Keeping 16 of the 32 digest bytes gives an AES-128 key.
            bytes = Arrays.copyOf(bytes, 16);

            secKey = new SecretKeySpec(bytes, "AES/GCM/NoPadding");

            CryptoUtils.key = secKey;
        }

        return key;
    }


    public static String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            // The class name is prepended to the value, so decryption must strip it from the
            // plaintext.
            byte[] encryptedValue = cipher.doFinal(CryptoUtils.class.getSimpleName().concat(value).getBytes());

            // No IV is passed to init, so the provider picks one on each call; it overwrites the
            // shared static, so only the latest value's IV is kept.
            byte[] encryptionIv = cipher.getIV();
            if (null != encryptionIv) {
                iv = Base64.encodeToString(encryptionIv, Base64.DEFAULT); // Store IV which is necessary to decrypt data
            }

            return Base64.encodeToString(encryptedValue, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(CryptoUtils.class.getSimpleName(), "Failed to encrypt the value provided", e);
        }

        return null;
    }
}
