package com.google.android.gms.internal.consent_sdk;

import java.util.Iterator;

/** Stand-in: an iterator of the consent SDK's immutable collections; remove is not supported. */
public abstract class l1_2 implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
