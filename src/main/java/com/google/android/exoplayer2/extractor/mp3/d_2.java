package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.m_2;

/** Mp3Extractor under the name its callers use. */
public final class d_2 extends m_2 {
    public d_2(int flags) {
        super(new Mp3Extractor(flags));
    }
}
