package com.google.android.gms.common.api.internal;

import java.util.Random;

/** A per-thread value; kind 20 holds a Random for each thread. */
public final class l1_2 extends ThreadLocal<Object> {
    public final int kind;

    public l1_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
