/*
 * Wraps both ka factories in a MultiTypeHolder created with 11, exposed as field a.
 */
package com.google.android.gms.internal.consent_sdk;

import app.core2.MultiTypeHolder;

public final class h9_2 {
    public final MultiTypeHolder a;

    public h9_2(ka factoryA, ka factoryB) {
        this.a = new MultiTypeHolder(11, factoryA, factoryB);
    }
}
