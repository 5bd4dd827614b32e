package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.m_2;

/** Ac4Extractor under the name its callers use. */
public final class c_2 extends m_2 {
    public c_2() {
        super(new Ac4Extractor());
    }
}
