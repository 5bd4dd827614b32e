/*
 * Holds the ad_loaded details: ad position, skip offset (0 when the text was not numeric) and
 * whether the ad autoplays.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdLoadedEvent extends OmidEvent {

    public final String position;
    public final float skipOffset;
    public final boolean autoplay;

    public AdLoadedEvent(String adId, String position, float skipOffset, boolean autoplay) {
        super();
        this.position = position;
        this.skipOffset = skipOffset;
        this.autoplay = autoplay;
    }
}
