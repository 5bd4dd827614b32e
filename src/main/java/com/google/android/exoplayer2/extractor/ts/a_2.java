package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.m_2;

/** Ac3Extractor under the name its callers use. */
public final class a_2 extends m_2 {
    public a_2() {
        super(new Ac3Extractor());
    }
}
