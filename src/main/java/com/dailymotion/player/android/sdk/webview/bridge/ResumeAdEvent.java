/*
 * An ad message with no payload whose JSON is one event key set to resume.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player resume event
 */
public final class ResumeAdEvent extends AdEventMessage {
    public ResumeAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("resume");
    }
}
