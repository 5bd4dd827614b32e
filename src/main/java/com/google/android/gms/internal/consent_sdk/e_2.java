package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import androidx.preference.PreferenceManager;

import app.core2.AppCallbacks;
import selsano.view.common.components.feature.CodecAndPushHelper;

/**
 * Stand-in: the consent SDK's component that a_2 makes once per process. Its suppliers, as g_2 and
 * r_2 read them: zza the application, zzb the stored state (l_2), zzc the settings (c_2, from
 * AppCallbacks), zzg the consent info holder (j1_2, from CodecAndPushHelper), zzj the configuration
 * (k_2), zzl the request record (o0_2); b() the consent information (g4_2, built once by x4_2).
 */
public final class e_2 extends a_2 {
    final sa_2 zza;
    final sa_2 zzb;
    final sa_2 zzc;
    final sa_2 zzg;
    final sa_2 zzj;
    final sa_2 zzl;
    private final sa_2 zzm;

    public e_2(Application application) {
        this.zza = new ra_2(application);
        this.zzb = pa_2.a(() -> new l_2(PreferenceManager.getDefaultSharedPreferences(application)));
        this.zzc = pa_2.a(new AppCallbacks());
        this.zzg = pa_2.a(new CodecAndPushHelper());
        this.zzj = new k_2();
        this.zzl = pa_2.a(() -> new o0_2());
        sa_2 sender = pa_2.a(() -> new v_2());
        b_2 formPart = new b_2((pa_2) zzg, (k_2) zzj, (pa_2) zzb, (pa_2) zzl);
        // The part k8_2 hands on to wa_2 was never decompiled: none here.
        xa_2 worker = new xa_2((ra_2) zza, (pa_2) zzc, (pa_2) zzb, (pa_2) sender, new k8_2(new ra_2(null)), formPart,
                (pa_2) zzg, (pa_2) zzl);
        this.zzm = pa_2.a(new x4_2((pa_2) zzb, worker, (pa_2) sender, (pa_2) zzl));
    }

    public static e_2 c(e_2 owner) {
        return owner;
    }

    @Override
    public final g4_2 b() {
        return (g4_2) zzm.zzb();
    }
}
