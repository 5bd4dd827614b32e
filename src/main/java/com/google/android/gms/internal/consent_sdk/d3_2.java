/*
 * Holds a flags int and a string; the registered default instance is what n() calls h() on and
 * what f(int) hands back or wraps.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d3_2 extends u8_2 {

	private static final d3_2 zzb;
	private int zzd;
	private String zze = "";

	public d3_2() {
	}

	public static c3_2 n() {
		return (c3_2) zzb.h();
	}

	/**
	 * Turns on bit 1 of zzd while storing the empty string, so the bit is set even though zze
	 * still equals its initial value.
	 */
	public static void o(d3_2 message) {
		message.zzd |= 1;
		message.zze = "";
	}

	static {
		zzb = new d3_2();
		u8_2.m(d3_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		// Uses the same code mapping as the other message types here, but code 5 returns a c3_2.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", ""};
				d3_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new d3_2();
			case 4:
				return new c3_2(zzb);
			case 5:
				return zzb;
			case 1:
			default:
				throw null;
		}
	}
}
