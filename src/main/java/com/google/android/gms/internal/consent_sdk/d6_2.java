/*
 * Holds several ints, a c6_2, a string and a list field; one default instance is registered at
 * class load and serves the codes of f(int).
 */
package com.google.android.gms.internal.consent_sdk;

public final class d6_2 extends u8_2 {

	private static final d6_2 zzb;
	private int zzd;
	private int zze;
	private c6_2 zzk;
	/**
	 * The list field starts from v8_2.c() rather than null.
	 */
	private x8_2 zzi = v8_2.c();
	private int zzf;
	private int zzg;
	private int zzh;
	private String zzj = "";

	public d6_2() {
	}

	static {
		zzb = new d6_2();
		u8_2.m(d6_2.class, zzb);
	}

	@Override
	public final Object f(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				// Four entries, q7_2.zza, s7_2.zza, r7_2.zza and p7_2.zza, sit among the strings
				// passed to s9_2.
				Object[] objects = {"", "", "", q7_2.zza, "", s7_2.zza, "", r7_2.zza, "", p7_2.zza, "", ""};
				d6_2 instance = zzb;
				return new s9_2(instance, "", objects);
			case 3:
				return new d6_2();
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
