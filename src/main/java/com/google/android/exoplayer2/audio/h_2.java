package com.google.android.exoplayer2.audio;

import android.os.Bundle;

import com.google.android.exoplayer2.k_2;

/** Audio attributes read back from a bundle. */
public final class h_2 {
    private h_2() {
    }

    public static k_2 a(Bundle bundle) {
        return new k_2(AudioAttributes.CREATOR.fromBundle(bundle));
    }
}
