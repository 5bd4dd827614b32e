package com.google.android.gms.internal.ads;

/** The message of an error that cannot happen, as given. */
public final class lf_2 {
    private lf_2() {
    }

    public static String a(String message) {
        return message;
    }
}
