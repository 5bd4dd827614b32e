package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [mute] command to mute or unmute the player.
 *
 * @param booleanValue Whether the player should be muted
 */
public final class MuteCommand extends BridgeCommand {
    public MuteCommand(boolean booleanValue) {
        // Mask 28 (4|8|0x10) keeps only booleanValue; other payloads become null.
        super("mute", LoopCategory.INSTANCE, null, null, null, booleanValue, 28);
    }
}
