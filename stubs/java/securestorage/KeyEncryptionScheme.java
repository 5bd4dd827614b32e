package securestorage;

/**
 * Stand-in for the AndroidX security-crypto scheme of the same role (the library is not served
 * here); see EncryptedPrefs.
 */
public enum KeyEncryptionScheme {
    AES256_SIV
}
