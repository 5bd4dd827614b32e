package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [getState] command asking the player for its state, answered by a playerstate event.
 */
public final class PlayerStateRequestEvent extends BridgeCommand {
    public PlayerStateRequestEvent() {
        // Mask 60 clears every payload: the command carries no argument.
        super("getState", ProgressCategory.INSTANCE, null, null, null, null, 60);
    }
}
