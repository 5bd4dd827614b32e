/*
 * Each zzb() call takes the Application supplied by the wrapped sa_2 and returns a new c0_2 built
 * on it.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class d0_2 implements qa {
	private final sa_2 zza;

	public d0_2(sa_2 applicationProvider) {
		this.zza = applicationProvider;
	}

	@Override
	public final Object zzb() {
		Application app = (Application) zza.zzb();
		return new c0_2(app);
	}
}
