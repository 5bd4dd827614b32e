package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.internal.m_2;
import com.google.android.gms.internal.ads.kr;

/**
 * One consent information request: the owner, the activity, its parameters and the listener.
 * The consent service is not rebuilt here (see README, stand-ins), so a gives its error.
 */
public final class u7_2 {
    public final m_2 owner;
    public final Activity activity;
    public final cd.b_2 parameters;
    public final za.c_2 listener;

    public u7_2(m_2 owner, Activity activity, cd.b_2 parameters, za.c_2 listener) {
        this.owner = owner;
        this.activity = activity;
        this.parameters = parameters;
        this.listener = listener;
    }

    public static kr a(u7_2 request) throws k2_2 {
        throw new k2_2(1, "Consent service is not available");
    }
}
