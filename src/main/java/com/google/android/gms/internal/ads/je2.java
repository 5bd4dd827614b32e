package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import adsession.DetectionStatus;
import id.OutputMonitor;

/** Kind 1: follows the HDMI audio plug (OutputMonitor.status is UNKNOWN while one is plugged in). */
public final class je2 extends BroadcastReceiver {
    public final int kind;

    public je2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
        OutputMonitor.status = plugged ? DetectionStatus.UNKNOWN : DetectionStatus.NOT_DETECTED;
    }
}
