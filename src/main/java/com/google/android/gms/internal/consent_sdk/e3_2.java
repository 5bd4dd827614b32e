/*
 * Holds a flags int, four nested values, a string and a string list. Its static setters store a
 * value and OR that field's bit into zzd, and n() gets an x2_2 by calling h() on the default
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class e3_2 extends u8_2 {

	private static final e3_2 zzb;
	private b3_2 zze;
	private d3_2 zzg;
	private z2_2 zzh;
	private y8_2 zzj;
	private w2_2 zzi;
	private int zzd;
	private String zzf;

	public e3_2() {
		this.zzj = r9_2.b();
		this.zzf = "";
	}

	public static x2_2 n() {
		return (x2_2) zzb.h();
	}

	public static void o(e3_2 message, String value) {
		// getClass() throws a NullPointerException on null, so a null string never reaches the
		// list.
		value.getClass();
		w7_2 list = (w7_2) message.zzj;
		// When a() is false, the list is replaced by zzd(size + size) before the add; for example,
		// size 3 asks for 6.
		if (!list.a()) {
			int size = list.size();
			message.zzj = list.zzd(size + size);
		}

		message.zzj.add(value);
	}

	public static void p(e3_2 message, String value) {
		// Bits per setter: s sets 1, p sets 2, t sets 4, r sets 8 and q sets 16, while adding to
		// the list sets no bit.
		message.zzd |= 2;
		message.zzf = value;
	}

	public static void q(e3_2 message, w2_2 value) {
		message.zzi = value;
		message.zzd |= 16;
	}

	public static void r(e3_2 message, z2_2 value) {
		message.zzh = value;
		message.zzd |= 8;
	}

	public static void s(e3_2 message, b3_2 value) {
		message.zze = value;
		message.zzd |= 1;
	}

	public static void t(e3_2 message, d3_2 value) {
		message.zzg = value;
		message.zzd |= 4;
	}

	static {
		zzb = new e3_2();
		u8_2.m(e3_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {"", "", "", "", "", "", ""};
				e3_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new e3_2();
			case 4:
				return new x2_2(zzb);
			case 5:
				return zzb;
			case 1:
			default:
				throw null;
		}
	}
}
