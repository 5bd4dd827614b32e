/*
 * Holds an int and a boolean; the default instance is registered through u8_2.m at load, and
 * f(int) returns a k3_2 for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d5_2 extends u8_2 {

	private static final d5_2 zzb;
	private int zzd;
	private boolean zze;

	public d5_2() {
	}

	static {
		zzb = new d5_2();
		u8_2.m(d5_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		// Code 2 and any code that is not listed throw.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", ""};
				d5_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new d5_2();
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
