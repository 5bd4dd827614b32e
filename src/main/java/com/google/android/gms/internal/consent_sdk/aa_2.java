/*
 * Holds one volatile static int that starts at 100 and is private to this class.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class aa_2 {
    private static volatile int zza = 100;
}
