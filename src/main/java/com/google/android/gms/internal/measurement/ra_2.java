package com.google.android.gms.internal.measurement;

/** The measurement flags' load step, run before a flag is read; nothing is left to load here. */
public final class ra_2 {
    private ra_2() {
    }

    public static void a() {
    }
}
