package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.content.Intent;

/** The audio capabilities an HDMI audio plug broadcast reports (AudioCapabilities.getCapabilities). */
public final class k_2 {
    private k_2() {
    }

    public static AudioCapabilities b(Context context, Intent intent) {
        return AudioCapabilities.getCapabilities(context, intent);
    }
}
