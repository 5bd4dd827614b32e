package com.google.android.gms.internal.consent_sdk;

/** Stand-in: what d_2 supplies for the component (e_2): the start of the consent form's part (g_2). */
public final class f_2 {
    public final e_2 a;

    public f_2(e_2 owner) {
        this.a = owner;
    }
}
