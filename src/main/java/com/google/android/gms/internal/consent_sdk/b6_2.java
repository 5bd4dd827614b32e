/*
 * Provider that makes a new m5_2 on each call from the Application and the h_2 its two providers
 * return.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class b6_2 implements qa {
    private final sa_2 zza;
    private final sa_2 zzb;

    public b6_2(ra_2 applicationProvider, pa_2 configProvider) {
        this.zza = applicationProvider;
        this.zzb = configProvider;
    }

    @Override
    public final Object zzb() {
        Application application = (Application) zza.zzb();
        h_2 clockState = (h_2) zzb.zzb();
        return new m5_2(application, clockState);
    }
}
