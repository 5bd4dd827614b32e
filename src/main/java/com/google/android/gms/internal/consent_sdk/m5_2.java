package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

/** Stand-in: what b6_2 builds from the application and the clock state. */
public final class m5_2 {
    public final Application a;
    public final h_2 b;

    public m5_2(Application application, h_2 clockState) {
        this.a = application;
        this.b = clockState;
    }
}
