/*
 * Holds a flags int and a string that starts empty; the default instance is registered at load,
 * and f(int) gives an o5_2 for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class e7_2 extends u8_2 {

	private static final e7_2 zzb;
	private int zzd;
	private String zze;

	public e7_2() {
		this.zze = "";
	}

	static {
		zzb = new e7_2();
		u8_2.m(e7_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", ""};
				e7_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new e7_2();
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
