/*
 * Throws an IllegalArgumentException with no message when the checked condition is false, and
 * returns quietly otherwise.
 */
package com.google.android.gms.internal.ads;

/** checkArgument. */
public final class yb0 {
    private yb0() {
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
