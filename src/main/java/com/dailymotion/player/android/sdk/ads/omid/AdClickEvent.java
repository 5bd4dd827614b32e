/*
 * Signals a click on the ad and carries no fields of its own.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdClickEvent extends OmidEvent {

    public AdClickEvent(String adId) {
        super();
    }
}
