/*
 * Holds three ints; the default instance is registered at load, and f(int) hands out an o5_2 on
 * the default for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d7_2 extends u8_2 {

	private static final d7_2 zzb;
	private int zze;
	private int zzf;
	private int zzd;

	public d7_2() {
	}

	static {
		zzb = new d7_2();
		u8_2.m(d7_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				// b7_2.zza and c7_2.zza go into s9_2 together with the strings.
				Object[] objects = {"", "", b7_2.zza, "", c7_2.zza};
				d7_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new d7_2();
			case 4:
				return new o5_2(zzb);
			case 5:
				return zzb;
			case 1:
			default:
				throw null;
		}
	}
}
