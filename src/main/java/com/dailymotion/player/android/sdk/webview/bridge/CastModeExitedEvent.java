package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [exitCastMode] command telling the player that playback came back from the cast device.
 */
public final class CastModeExitedEvent extends BridgeCommand {
    public CastModeExitedEvent() {
        // Mask 60 clears every payload: the command carries no argument.
        super("exitCastMode", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
