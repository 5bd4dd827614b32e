/*
 * Starts background va_2 tasks and answers a yes/no check from values read through the l_2's b. b
 * sets zzg under the zzd lock, keeps the options in zzi, appends the current time to the Queue
 * held in the o0_2's f and runs the task on the worker's executor c. a reads zzg under the same
 * lock, so a stored consent_status counts only after b has run once on this instance, while the
 * is_pub_misconfigured flag makes a true regardless.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import java.util.Queue;

import selsano.view.utils.extensions.CallbackAdapter;
import options.RequestOptions;

public final class g4_2 {
    private final Object zzd = new Object();
    private final Object zze = new Object();
    private boolean zzg = false;
    private boolean zzh = false;
    private RequestOptions zzi = new RequestOptions();
    private final l_2 zza;
    private final wa_2 zzb;
    private final v_2 zzc;
    private final o0_2 zzf;

    public g4_2(l_2 sdkConfigProvider, wa_2 consentWorker,
                v_2 consentSender, o0_2 formProvider) {
        this.zza = sdkConfigProvider;
        this.zzb = consentWorker;
        this.zzc = consentSender;
        this.zzf = formProvider;
    }

    public final boolean a() {
        int consentStatus;
        l_2 config = this.zza;
        boolean isPubMisconfigured = config.b.getBoolean("is_pub_misconfigured", false);
        if (isPubMisconfigured) {
            return true;
        }
        boolean requested;
        synchronized (this.zzd) {
            requested = this.zzg;
        }
        if (!requested) {
            consentStatus = 0;
        } else {
            // For example, after one b call a stored status of 1 or 3 makes a return true, while 2
            // or the default 0 makes it return false.
            consentStatus = config.b.getInt("consent_status", 0);
        }
        return consentStatus == 1 || consentStatus == 3;
    }

    public final void b(Activity activity, RequestOptions requestOptions,
                        com.google.android.datatransport.runtime.scheduling.persistence.j_2 request,
                        CallbackAdapter adapter) {
        synchronized (this.zzd) {
            this.zzg = true;
        }
        this.zzi = requestOptions;
        o0_2 provider = this.zzf;
        Queue queue = (Queue) provider.f.get();
        long timestamp = System.currentTimeMillis();
        queue.add(timestamp);
        wa_2 worker = this.zzb;
        va_2 task = new va_2(worker, activity, requestOptions, request, adapter, 0);
        worker.c.execute(task);
    }
}
