/*
 * Carries the ad and VAST durations read from ad_start, each 0 when absent or of an unhandled
 * type.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdStartEvent extends OmidEvent {

    public final Float adDuration;
    public final Float vastDuration;

    public AdStartEvent(String adId, Float adDuration, Float vastDuration) {
        super();
        this.adDuration = adDuration;
        this.vastDuration = vastDuration;
    }
}
