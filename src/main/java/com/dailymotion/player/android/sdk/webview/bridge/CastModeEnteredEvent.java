package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [enterCastMode] command telling the player that playback moved to a cast device.
 */
public final class CastModeEnteredEvent extends BridgeCommand {
    public CastModeEnteredEvent() {
        // Mask 60 clears every payload: the command carries no argument.
        super("enterCastMode", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
