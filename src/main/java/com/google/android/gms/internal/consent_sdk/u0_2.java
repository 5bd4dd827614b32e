package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

/** The consent SDK's shared threads: the main-thread handler (a) and the background worker (b). */
public final class u0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static final t0_2 b = new t0_2();

    private u0_2() {
    }
}
