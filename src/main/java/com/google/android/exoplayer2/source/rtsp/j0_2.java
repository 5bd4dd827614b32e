package com.google.android.exoplayer2.source.rtsp;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset RTSP messages and credentials are written in. */
public final class j0_2 {
    public static final Charset g = StandardCharsets.UTF_8;

    private j0_2() {
    }
}
