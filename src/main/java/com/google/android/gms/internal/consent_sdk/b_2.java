/*
 * Provider that reads a j1_2, a j_2, an l_2 and an o0_2 from its four dependencies and builds a
 * new u_2 from them on each call.
 */
package com.google.android.gms.internal.consent_sdk;

public final class b_2 implements qa {
    private final sa_2 zza;
    private final sa_2 zzb;
    private final sa_2 zzc;
    private final sa_2 zzd;

    public b_2(pa_2 consentInfoProvider, k_2 playerConfig, pa_2 sdkConfigProvider, pa_2 formProvider) {
        this.zza = consentInfoProvider;
        this.zzb = playerConfig;
        this.zzc = sdkConfigProvider;
        this.zzd = formProvider;
    }

    @Override
    public final com.google.firebase.messaging.u_2 zzb() {
        j1_2 consentInfo = (j1_2) zza.zzb();
        // The cast holds because the constructor accepted a k_2 for this slot.
        j_2 consentConfig = ((k_2) zzb).zzb();
        l_2 sdkConfig = (l_2) zzc.zzb();
        o0_2 form = (o0_2) zzd.zzb();
        return new com.google.firebase.messaging.u_2(consentInfo, consentConfig, sdkConfig, form);
    }
}
