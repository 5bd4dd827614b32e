package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [toggleFullscreen] command telling the player that the fullscreen state was toggled.
 */
public final class FullscreenChangedMessage extends BridgeCommand {
    public FullscreenChangedMessage() {
        // Mask 60 clears every payload: the command carries no argument.
        super("toggleFullscreen", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
