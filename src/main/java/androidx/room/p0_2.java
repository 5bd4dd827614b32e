/*
 * Each static method checks its box for null before unboxing, so null yields zero rather than a
 * NullPointerException.
 */
package androidx.room;

/** Unboxes a nullable number, 0 for null. */
public final class p0_2 {
    private p0_2() {
    }

    public static float l(Float value) {
        return value != null ? value : 0f;
    }

    public static int m(Integer value) {
        return value != null ? value : 0;
    }

    public static long n(Long value) {
        return value != null ? value : 0L;
    }
}
