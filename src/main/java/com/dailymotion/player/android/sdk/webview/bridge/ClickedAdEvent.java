/*
 * An ad message with no payload, serialized as a JSON object whose only key is event, set to
 * clicked.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player click event
 */
public final class ClickedAdEvent extends AdEventMessage {
    public ClickedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("clicked");
    }
}
