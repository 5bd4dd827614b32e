package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a supplier xa_2 reads one of wa_2's parts from; hands on its delegate's value. */
public final class k8_2 implements qa {
    private final sa_2 zza;

    public k8_2(sa_2 delegate) {
        this.zza = delegate;
    }

    @Override
    public final Object zzb() {
        return zza.zzb();
    }
}
