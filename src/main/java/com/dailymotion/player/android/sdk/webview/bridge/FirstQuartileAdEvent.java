/*
 * An ad message with no payload whose JSON is just the event key set to first_quartile, built by
 * buildEventJson.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player first_quartile event
 */
public final class FirstQuartileAdEvent extends AdEventMessage {
    public FirstQuartileAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("first_quartile");
    }
}
