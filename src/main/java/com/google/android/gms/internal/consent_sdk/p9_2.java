package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a flag g9_2 reads while it picks a message's schema (always 0 here, as x7_2.a). */
public final class p9_2 {
    static final int a = 0;

    private p9_2() {
    }
}
