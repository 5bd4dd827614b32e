package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.m_2;

/** AdtsExtractor under the name its callers use. */
public final class e_2 extends m_2 {
    public e_2(int flags) {
        super(new AdtsExtractor(flags));
    }
}
