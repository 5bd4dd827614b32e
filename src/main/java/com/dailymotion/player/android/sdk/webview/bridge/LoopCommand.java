package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [loop] command to set video looping state.
 *
 * @param booleanValue Whether the video should loop
 */
public final class LoopCommand extends BridgeCommand {
    public LoopCommand(boolean booleanValue) {
        // Mask 28 (4|8|0x10) keeps only booleanValue; other payloads become null.
        super("loop", LoopCategory.INSTANCE, null, null, null, booleanValue, 28);
    }
}
