package com.google.firebase.messaging;

import com.google.android.gms.internal.consent_sdk.j1_2;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.o0_2;

/** Stand-in: the consent SDK's form part that b_2 builds (not Firebase's); holds what it is built from. */
public final class u_2 {
    public final j1_2 a;
    public final j_2 b;
    public final l_2 c;
    public final o0_2 d;

    public u_2(j1_2 consentInfo, j_2 config, l_2 store, o0_2 record) {
        this.a = consentInfo;
        this.b = config;
        this.c = store;
        this.d = record;
    }
}
