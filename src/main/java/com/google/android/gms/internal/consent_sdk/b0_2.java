/*
 * Provider that builds a new a0_2 on each call from a c0_2 context, the shared handler u0_2.a and
 * an f0_2.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;

public final class b0_2 implements qa {
    private final sa_2 zzb;
    private final sa_2 zza;

    public b0_2(pa_2 storageProvider, g0_2 loadingIndicator) {
        this.zza = storageProvider;
        this.zzb = loadingIndicator;
    }

    @Override
    public final a0_2 zzb() {
        c0_2 context = (c0_2) zza.zzb();
        Handler handler = u0_2.a;
        // The handler goes to q0.c before it is used.
        q0.c(handler);
        // The cast holds because the constructor accepted a g0_2.
        f0_2 viewModel = ((g0_2) zzb).zzb();
        return new a0_2(context, handler, viewModel);
    }
}
