package com.google.android.exoplayer2.source.rtsp;

/** The user name (b) and password (c) given in an RTSP URI. */
public final class k0_2 {
    public final String b;
    public final String c;

    public k0_2(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
