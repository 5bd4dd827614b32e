package com.google.android.gms.internal.consent_sdk;

import java.util.AbstractList;

/** Stand-in: a message's repeated int field list; c() is the shared empty one (d6_2's default). */
public final class v8_2 extends AbstractList implements x8_2 {
    private static final v8_2 zza = new v8_2();

    public static v8_2 c() {
        return zza;
    }

    @Override
    public final y8_2 zzd(int size) {
        return r9_2.b().zzd(size);
    }

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public final int size() {
        return 0;
    }
}
