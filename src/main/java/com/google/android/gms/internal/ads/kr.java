package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * A loaded consent form, as the consent request of m_2.D returns it. j is the ad and player log
 * (OMID, PAL, Fenbenix): u debug, q info, r error.
 */
public final class kr {
    public static final kr j = new kr();

    public void u(String message) {
        Log.d("AdLog", message);
    }

    public void q(String message) {
        Log.i("AdLog", message);
    }

    public void r(String message) {
        Log.e("AdLog", message);
    }
}
