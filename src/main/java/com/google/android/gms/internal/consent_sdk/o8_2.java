package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the shared extension support (a) g9_2 picks for messages. */
public final class o8_2 {
    static final n8_2 a = new n8_2();

    private o8_2() {
    }
}
