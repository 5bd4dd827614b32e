package com.google.android.gms.internal.consent_sdk;

import android.content.SharedPreferences;

/** Stand-in: the consent SDK's stored state; b holds "consent_status" and "is_pub_misconfigured" (g4_2). */
public final class l_2 {
    public final SharedPreferences b;

    public l_2(SharedPreferences preferences) {
        this.b = preferences;
    }
}
