/*
 * Carries the ad playback time exactly as the text received.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdTimeUpdateEvent extends OmidEvent {

    public final String time;

    public AdTimeUpdateEvent(String adId, String time) {
        super();
        this.time = time;
    }
}
