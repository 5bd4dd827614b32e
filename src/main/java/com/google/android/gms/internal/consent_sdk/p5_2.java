package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the number verifier of a consent SDK enum field (as x3_2, t7). */
public final class p5_2 implements w8_2 {
    static final w8_2 zza = new p5_2();
}
