package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

/** Stand-in: what the consent form's WebView (a0_2) reports to; holds what g0_2 builds it from. */
public final class f0_2 {
    public final Application a;
    public final c0_2 b;
    public final Handler c;
    public final t0_2 d;
    public final j1_2 e;
    public final j_2 f;
    public final q_2 g;
    public final l_2 h;

    public f0_2(Application application, c0_2 context, Handler handler, t0_2 worker, j1_2 consentInfo,
            j_2 config, q_2 formLoader, l_2 store) {
        this.a = application;
        this.b = context;
        this.c = handler;
        this.d = worker;
        this.e = consentInfo;
        this.f = config;
        this.g = formLoader;
        this.h = store;
    }
}
