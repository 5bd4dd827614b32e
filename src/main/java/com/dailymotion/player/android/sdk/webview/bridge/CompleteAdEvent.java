/*
 * An ad message with no payload that buildEventJson turns into a single event key with the value
 * complete.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player complete event
 */
public final class CompleteAdEvent extends AdEventMessage {
    public CompleteAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("complete");
    }
}
