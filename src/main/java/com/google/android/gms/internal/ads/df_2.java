package com.google.android.gms.internal.ads;

import java.util.Arrays;

/** Reads from an nf: one byte (h) or the bytes from start to end as a new nf (e). */
public final class df_2 {
    public byte h(nf bytes, int index) {
        return bytes.a[index];
    }

    public nf e(nf bytes, int start, int end) {
        if (start > end || end > bytes.a.length) {
            throw new IndexOutOfBoundsException();
        }
        return new nf(Arrays.copyOfRange(bytes.a, start, end));
    }
}
