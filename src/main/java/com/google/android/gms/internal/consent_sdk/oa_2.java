package com.google.android.gms.internal.consent_sdk;

/** Stand-in: a supplier set after it is made (g_2 wires a cycle through it): a(owner, delegate) sets it once. */
public final class oa_2 implements qa {
    private sa_2 zza;

    public static void a(oa_2 owner, sa_2 delegate) {
        if (owner.zza != null) {
            throw new IllegalStateException();
        }
        owner.zza = delegate;
    }

    @Override
    public final Object zzb() {
        if (zza == null) {
            throw new IllegalStateException();
        }
        return zza.zzb();
    }
}
