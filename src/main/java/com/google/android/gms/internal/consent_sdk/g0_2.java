/*
 * Builds an f0_2 on each zzb call from six stored providers and two static values on u0_2. Each
 * provider is asked for its current value, which is cast to the type f0_2 expects and passed to
 * the constructor in a fixed order; the Handler and the listener are each handed to q0.c first.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

public final class g0_2 implements qa {
    private final sa_2 zza;
    private final sa_2 zzb;
    private final sa_2 zzc;
    private final sa_2 zzd;
    private final sa_2 zze;
    private final sa_2 zzf;

    public g0_2(sa_2 applicationProvider, pa_2 preferenceStoreProvider,
                sa_2 consentSettingsProvider, sa_2 configProvider,
                oa_2 requestProvider, sa_2 formProvider) {
        this.zza = applicationProvider;
        this.zzb = preferenceStoreProvider;
        this.zzc = consentSettingsProvider;
        this.zzd = configProvider;
        this.zze = requestProvider;
        this.zzf = formProvider;
    }

    @Override
    public final f0_2 zzb() {
        Application application = (Application) zza.zzb();
        c0_2 preferenceStore = (c0_2) zzb.zzb();
        Handler handler = u0_2.a;
        q0.c(handler);
        t0_2 listener = u0_2.b;
        q0.c(listener);
        j1_2 consentSettings = (j1_2) zzc.zzb();
        // The config provider is cast to k_2 before use, so the object passed as configProvider
        // must be a k_2 or this line throws ClassCastException.
        j_2 config = ((k_2) zzd).zzb();
        q_2 requestManager = (q_2) zze.zzb();
        l_2 sdkConfigProvider = (l_2) zzf.zzb();
        return new f0_2(application, preferenceStore, handler, listener, consentSettings, config, requestManager, sdkConfigProvider);
    }
}
