package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.k_2;

/** The ad player's audio capabilities, read from an HDMI audio plug broadcast (b). */
public final class d24 {
    public final AudioCapabilities capabilities;

    public d24(AudioCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public static d24 b(Context context, Intent intent, Object attributes, Object device) {
        return new d24(k_2.b(context, intent));
    }
}
