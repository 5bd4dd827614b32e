/*
 * Signals that an ad ended, keeping the end reason and error text as parsed.
 */
package com.dailymotion.player.android.sdk.ads.omid;

public final class AdEndEvent extends OmidEvent {

    public final String reason;
    public final String error;

    public AdEndEvent(String adId, String reason, String error) {
        super();
        this.reason = reason;
        this.error = error;
    }
}
