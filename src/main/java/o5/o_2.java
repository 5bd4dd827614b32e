package o5;

/**
 * Hex digits and the shared buffer a SHA-256 digest is written into as 64 hex characters.
 */
public final class o_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    public static final char[] b = new char[64];
}
