package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/** Stand-in: the consent form loader r_2 builds; holds what it is built from. */
public final class q_2 {
    public final Application a;
    public final c0_2 b;
    public final l_2 c;
    public final x_2 d;
    public final sa_2 e;
    public final o0_2 f;

    public q_2(Application application, c0_2 context, l_2 store, x_2 request, sa_2 webViewProvider, o0_2 record) {
        this.a = application;
        this.b = context;
        this.c = store;
        this.d = request;
        this.e = webViewProvider;
        this.f = record;
    }
}
