/*
 * Groups nine collaborators passed once through the constructor; every field is public and final,
 * so other code reads them directly and none can be swapped after construction.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.os.Handler;

/** Stand-in: the consent info update worker xa_2 builds; c is the background executor g4_2 runs requests on. */
public final class wa_2 {
    public final Application a;
    public final Handler b;
    public final t0_2 c;
    public final l_2 d;
    public final v_2 e;
    public final Object f;
    public final com.google.firebase.messaging.u_2 g;
    public final j1_2 h;
    public final o0_2 i;

    /**
     * Parameters map to fields in order, so store becomes d, sender e, formLoader g and record i.
     */
    public wa_2(Application application, Handler handler, t0_2 worker, l_2 store, v_2 sender, Object part,
            com.google.firebase.messaging.u_2 formLoader, j1_2 consentInfo, o0_2 record) {
        this.a = application;
        this.b = handler;
        this.c = worker;
        this.d = store;
        this.e = sender;
        this.f = part;
        this.g = formLoader;
        this.h = consentInfo;
        this.i = record;
    }
}
