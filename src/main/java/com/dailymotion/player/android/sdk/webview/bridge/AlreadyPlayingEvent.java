package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [pause] command to pause what is playing (video or ad).
 */
public final class AlreadyPlayingEvent extends BridgeCommand {
    public AlreadyPlayingEvent() {
        // Mask 60 clears every payload: the command carries no argument.
        super("pause", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
