package com.google.ads.interactivemedia.v3.internal;

/** The sum its callers write inline elsewhere: a + b - c + d. */
public final class a_2 {
    private a_2() {
    }

    public static int w(int a, int b, int c, int d) {
        return a + b - c + d;
    }
}
