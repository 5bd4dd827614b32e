package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.extractor.m_2;

/** OggExtractor under the name its callers use. */
public final class e_2 extends m_2 {
    public e_2() {
        super(new OggExtractor());
    }
}
