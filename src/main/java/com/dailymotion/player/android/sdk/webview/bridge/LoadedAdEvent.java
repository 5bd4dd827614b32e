/*
 * An ad message with no payload whose JSON is one event key set to loaded.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player loaded event
 */
public final class LoadedAdEvent extends AdEventMessage {
    public LoadedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("loaded");
    }
}
