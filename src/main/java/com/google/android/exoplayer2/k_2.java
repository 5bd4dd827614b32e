package com.google.android.exoplayer2;

/** A value read back from a bundle (value). */
public final class k_2 {
    public final Bundleable value;

    public k_2(Bundleable value) {
        this.value = value;
    }
}
