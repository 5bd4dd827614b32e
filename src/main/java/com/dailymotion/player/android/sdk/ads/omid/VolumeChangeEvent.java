package com.dailymotion.player.android.sdk.ads.omid;

/**
 * Holds only the muted flag. The adId is not stored.
 */
public final class VolumeChangeEvent extends OmidEvent {

    public final boolean muted;

    public VolumeChangeEvent(String adId, boolean muted) {
        super();
        this.muted = muted;
    }
}
