package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [play] command to start or resume playback.
 */
public final class PlayEvent extends BridgeCommand {
    public PlayEvent() {
        // Mask 60 clears every payload: the command carries no argument.
        super("play", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
