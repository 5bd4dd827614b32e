/*
 * An ad message with no payload whose JSON holds only an event key set to all_ads_completed.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player all_ads_completed event
 */
public final class AllAdsCompletedAdEvent extends AdEventMessage {
    public AllAdsCompletedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("all_ads_completed");
    }
}
