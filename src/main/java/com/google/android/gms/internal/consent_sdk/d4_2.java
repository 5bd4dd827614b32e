/*
 * Holds three ints; the default instance is registered at class load, and f(int) maps codes to an
 * s9_2, a new instance, a k3_2 or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d4_2 extends u8_2 {

	private static final d4_2 zzb;
	private int zze;
	private int zzf;
	private int zzd;

	public d4_2() {
	}

	static {
		zzb = new d4_2();
		u8_2.m(d4_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				// The entries passed to s9_2 mix strings with c4_2.zza and b4_2.zza.
				Object[] objects = {"", "", c4_2.zza, "", b4_2.zza};
				d4_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new d4_2();
			case 4:
				return new k3_2(zzb);
			case 5:
				return zzb;
			case 1:
			default:
				throw null;
		}
	}
}
