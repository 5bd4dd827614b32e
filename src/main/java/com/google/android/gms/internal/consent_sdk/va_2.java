package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import options.RequestOptions;
import selsano.view.utils.extensions.CallbackAdapter;

/**
 * Stand-in: a consent info request that g4_2 runs on the worker's executor. The consent service is
 * not rebuilt here (see README, stand-ins), so the request fails: the failure listener gets the
 * error on the main thread (c9_2).
 */
public final class va_2 implements Runnable {
    public final wa_2 a;
    public final Activity b;
    public final RequestOptions c;
    public final com.google.android.datatransport.runtime.scheduling.persistence.j_2 d;
    public final CallbackAdapter e;
    public final int f;

    public va_2(wa_2 worker, Activity activity, RequestOptions options,
            com.google.android.datatransport.runtime.scheduling.persistence.j_2 onSuccess, CallbackAdapter onFailure, int kind) {
        this.a = worker;
        this.b = activity;
        this.c = options;
        this.d = onSuccess;
        this.e = onFailure;
        this.f = kind;
    }

    @Override
    public final void run() {
        k2_2 error = new k2_2(1, "Consent service is not available");
        a.b.post(new c9_2(e, error, f));
    }
}
