/*
 * Presents the first zzc entries of an array as a fixed-size e1, with zza as a shared empty
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.Objects;

public final class h1_2 extends e1 {
    final transient Object[] zzb;
    private final transient int zzc;

    static final e1 zza = new h1_2(new Object[0], 0);

    public h1_2(Object[] elementsArray, int elementCount) {
        this.zzb = elementsArray;
        this.zzc = elementCount;
    }

    @Override
    public final int a(Object[] targetArray) {
        Object[] source = this.zzb;
        int sourceLength = this.zzc;
        System.arraycopy(source, 0, targetArray, 0, sourceLength);
        return sourceLength;
    }

    @Override
    public final int b() {
        return this.zzc;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final Object[] d() {
        return this.zzb;
    }

    @Override
    public final Object get(int index) {
        // w0_2.c receives the index and zzc; a null element at an accepted index throws
        // NullPointerException.
        w0_2.c(index, this.zzc);
        Object element = this.zzb[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.zzc;
    }
}
