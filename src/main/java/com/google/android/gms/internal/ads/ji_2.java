package com.google.android.gms.internal.ads;

/** A player command: kind 1 pauses because the audio output became noisy. */
public final class ji_2 {
    public final int kind;

    public ji_2(int kind) {
        this.kind = kind;
    }
}
