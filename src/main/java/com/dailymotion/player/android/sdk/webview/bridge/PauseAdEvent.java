package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Represents a IMA player pause event
 */
public final class PauseAdEvent extends AdEventMessage {
    public PauseAdEvent() {
        super(null);
    }

    @Override
    public final String toJson() {
        // No payload is carried; output is always {"event":"pause"}.
        return AdEventMessage.buildEventJson("pause");
    }
}
