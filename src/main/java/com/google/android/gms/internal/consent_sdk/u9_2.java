package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the shared unknown-field support (a) g9_2 hands to a message's schema. */
public final class u9_2 {
    static final ca_2 a = new ca_2();

    private u9_2() {
    }
}
