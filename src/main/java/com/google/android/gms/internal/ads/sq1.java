package com.google.android.gms.internal.ads;

import com.google.android.exoplayer2.util.ParsableBitArray;

/** A bit reader handing on to ExoPlayer's ParsableBitArray: g reads a bit, h n bits, e skips a bit, f skips n. */
public final class sq1 {
    public final ParsableBitArray bits;

    public sq1(byte[] data, int limit) {
        this.bits = new ParsableBitArray(data, limit);
    }

    public boolean g() {
        return bits.readBit();
    }

    public int h(int count) {
        return bits.readBits(count);
    }

    public void e() {
        bits.skipBit();
    }

    public void f(int count) {
        bits.skipBits(count);
    }
}
