package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.extractor.m_2;

/** MatroskaExtractor under the name its callers use. */
public final class g_2 extends m_2 {
    public g_2(int flags) {
        super(new MatroskaExtractor(flags));
    }
}
