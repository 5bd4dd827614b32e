/*
 * Keeps one shared w8_2 instance of this class in zza.
 */
package com.google.android.gms.internal.consent_sdk;

public final class v3_2 implements w8_2 {
    static final w8_2 zza = new v3_2();
}
