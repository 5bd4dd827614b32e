package com.google.android.gms.internal.consent_sdk;

/** Stand-in: index checks of the consent SDK's lists and iterators (Guava's Preconditions role). */
public final class w0_2 {
    private w0_2() {
    }

    /** An element index: 0 <= index < size. */
    public static void c(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
    }

    /** A position index: 0 <= index <= size. */
    public static void d(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
    }

    /** A range of positions: 0 <= start <= end <= size. */
    public static void e(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") not in [0, " + size + "]");
        }
    }
}
