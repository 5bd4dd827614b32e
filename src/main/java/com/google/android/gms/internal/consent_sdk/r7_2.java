package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the number verifier of a consent SDK enum field (as x3_2, t7). */
public final class r7_2 implements w8_2 {
    static final w8_2 zza = new r7_2();
}
