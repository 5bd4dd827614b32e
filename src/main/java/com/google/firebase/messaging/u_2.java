package com.google.firebase.messaging;

import com.google.android.gms.internal.consent_sdk.j1_2;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.o0_2;

import java.util.regex.Matcher;

/** Stand-in: the consent SDK's form part that b_2 builds (not Firebase's); holds what it is built from (a: its j1_2). */
public final class u_2 {
    public final Object a;
    public final j_2 b;
    public final l_2 c;
    public final o0_2 d;
    public final CharSequence input;

    public u_2(j1_2 consentInfo, j_2 config, l_2 store, o0_2 record) {
        this.a = consentInfo;
        this.b = config;
        this.c = store;
        this.d = record;
        this.input = null;
    }

    /** Second role (Kotlin's MatcherMatchResult, as the decompiled regex.Regex builds it): a is the matcher. */
    public u_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = null;
        this.c = null;
        this.d = null;
        this.input = input;
    }
}
