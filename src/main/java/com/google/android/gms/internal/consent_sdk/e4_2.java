/*
 * Holds an a4_2, a d4_2 and a flags int; the default instance is registered at load, and f(int)
 * gives a k3_2 for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class e4_2 extends u8_2 {

	private static final e4_2 zzb;
	private a4_2 zzf;
	private d4_2 zze;
	private int zzd;

	public e4_2() {
	}

	static {
		zzb = new e4_2();
		u8_2.m(e4_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", "", ""};
				e4_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new e4_2();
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
