package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.m_2;

/** FlvExtractor under the name its callers use. */
public final class b_2 extends m_2 {
    public b_2() {
        super(new FlvExtractor());
    }
}
