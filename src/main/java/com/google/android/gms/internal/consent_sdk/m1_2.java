package com.google.android.gms.internal.consent_sdk;

import java.util.ListIterator;

/** Stand-in: a list iterator of the consent SDK's immutable lists; add and set are not supported. */
public abstract class m1_2 extends l1_2 implements ListIterator {
    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
