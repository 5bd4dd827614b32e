/*
 * An ad message with no payload whose JSON is just the event key set to third_quartile, built by
 * buildEventJson.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player third_quartile event
 */
public final class ThirdQuartileAdEvent extends AdEventMessage {
    public ThirdQuartileAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("third_quartile");
    }
}
