/*
 * An ad message with no payload whose JSON is a single event key holding content_resume_requested,
 * built by the shared helper.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player content_resume_requested event
 */
public final class ContentResumeRequestedAdEvent extends AdEventMessage {
    public ContentResumeRequestedAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        return AdEventMessage.buildEventJson("content_resume_requested");
    }
}
