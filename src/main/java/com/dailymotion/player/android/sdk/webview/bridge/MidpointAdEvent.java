/*
 * An ad message with no payload whose JSON is one event key holding midpoint, built by
 * buildEventJson.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player midpoint event
 */
public final class MidpointAdEvent extends AdEventMessage {
    public MidpointAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("midpoint");
    }
}
