/*
 * Holds a d2_2, a p2_2 and a flags int; the default instance is registered at load, and f(int)
 * gives a p1_2 for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class e2_2 extends u8_2 {

	private static final e2_2 zzb;
	private d2_2 zze;
	private p2_2 zzf;
	private int zzd;

	public e2_2() {
	}

	static {
		zzb = new e2_2();
		u8_2.m(e2_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", "", ""};
				e2_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new e2_2();
			case 4:
				return new p1_2(zzb);
			case 5:
				return zzb;
			case 1:
			default:
				throw null;
		}
	}
}
