/*
 * An ad message with no payload whose JSON is one event key set to skipped.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player skipped event
 */
public final class SkippedAdEvent extends AdEventMessage {
    public SkippedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("skipped");
    }
}
