package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the supplier of the consent SDK's configuration (j_2) that g0_2 and b_2 read. */
public final class k_2 implements qa {
    private final j_2 zza = new j_2();

    @Override
    public final j_2 zzb() {
        return zza;
    }
}
