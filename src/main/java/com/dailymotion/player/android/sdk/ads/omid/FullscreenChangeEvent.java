/*
 * Reports whether the player is now in fullscreen during an ad.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class FullscreenChangeEvent extends OmidEvent {

    public final boolean fullscreen;

    public FullscreenChangeEvent(String adId, boolean fullscreen) {
        super();
        this.fullscreen = fullscreen;
    }
}
