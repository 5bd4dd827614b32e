/*
 * Each zzb() call passes the owning e_2 through e_2.c and wraps the result in a new f_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class d_2 implements sa_2 {
	final e_2 zza;

	public d_2(e_2 owner) {
		this.zza = owner;
	}

	@Override
	public final Object zzb() {
		return new f_2(e_2.c(zza));
	}
}
