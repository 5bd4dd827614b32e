/*
 * Signals that the ad was paused and carries no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdPauseEvent extends OmidEvent {

    public AdPauseEvent(String adId) {
        super();
    }
}
