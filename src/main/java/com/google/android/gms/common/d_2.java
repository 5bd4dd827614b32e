package com.google.android.gms.common;

import android.content.Context;

/**
 * GoogleApiAvailability under its obfuscated names: g() the instance, e() whether Play services
 * are usable (0 = yes).
 */
public final class d_2 extends GoogleApiAvailability {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 g() {
        return INSTANCE;
    }

    public final int e(Context context, int minVersion) {
        return isGooglePlayServicesAvailable(context, minVersion);
    }
}
