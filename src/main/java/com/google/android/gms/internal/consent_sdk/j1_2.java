package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

/** The consent information holder the consent SDK's providers hand around; works on the given background executor (a). */
public final class j1_2 {
    public final Executor a;

    public j1_2(Executor executor) {
        this.a = executor;
    }
}
