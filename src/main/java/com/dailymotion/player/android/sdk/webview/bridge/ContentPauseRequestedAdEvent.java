/*
 * An ad message with no payload whose JSON is a single event key holding content_pause_requested,
 * built by the shared helper.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player content_pause_requested event
 */
public final class ContentPauseRequestedAdEvent extends AdEventMessage {
    public ContentPauseRequestedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("content_pause_requested");
    }
}
