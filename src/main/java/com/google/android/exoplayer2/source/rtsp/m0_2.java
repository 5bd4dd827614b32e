package com.google.android.exoplayer2.source.rtsp;

/** The name of an RTSP request method, as the digest response hashes it. */
public final class m0_2 {
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private m0_2() {
    }

    public static String h(int method) {
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }
}
