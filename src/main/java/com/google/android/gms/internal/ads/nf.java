package com.google.android.gms.internal.ads;

/** A run of bytes that PersistentRingBuffer's reader steps through (a). */
public final class nf {
    public final byte[] a;

    public nf(byte[] a) {
        this.a = a;
    }
}
