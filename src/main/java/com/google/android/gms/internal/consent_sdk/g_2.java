/*
 * Wires a graph of providers from an e_2 and an x_2 instance, storing each in a field. zzc is
 * created empty so that g0_2 can take it, and only after zzd and zze exist is it passed to oa_2.a
 * with a pa_2-wrapped r_2 that itself needs zze; a null instance goes to
 * ErrorReporter.throwNullPointer.
 */
package com.google.android.gms.internal.consent_sdk;

import errors.ErrorReporter;

public final class g_2 {
    final sa_2 zza;
    final sa_2 zzb;
    final sa_2 zzc;
    final sa_2 zzd;
    final sa_2 zze;
    private final e_2 zzf;

    public g_2(e_2 addedState, x_2 namedValueInstance) {
        this.zzf = addedState;
        this.zza = pa_2.a(new d0_2(addedState.zza));
        if (namedValueInstance == null) {
            ErrorReporter.throwNullPointer("instance cannot be null");
            throw null;
        }
        this.zzb = new ra_2(namedValueInstance);
        this.zzc = new oa_2();
        this.zzd = new g0_2(addedState.zza, (pa_2) this.zza, addedState.zzg, addedState.zzj, (oa_2) this.zzc, addedState.zzb);
        this.zze = new b0_2((pa_2) this.zza, (g0_2) this.zzd);
        oa_2.a((oa_2) this.zzc, pa_2.a(new r_2(addedState.zza, addedState.zzc,
                (pa_2) this.zza, addedState.zzb, (ra_2) this.zzb,
                (b0_2) this.zze, addedState.zzl)));
    }
}
