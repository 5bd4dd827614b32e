package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

/** An audio frame: its type (a) and bytes (b). */
public final class su2 {
    public final int a;
    public final ByteBuffer b;

    public su2(int a, ByteBuffer b) {
        this.a = a;
        this.b = b;
    }
}
