/*
 * Abstract base with a zero constant and a private volatile int that starts at 100.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class e8_2 {
	public static final int zza = 0;
	private static volatile int zzb = 100;
}
