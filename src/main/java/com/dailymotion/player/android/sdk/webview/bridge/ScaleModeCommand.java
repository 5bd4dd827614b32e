package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [scaleMode] command to set the video scaling mode.
 *
 * @param stringValue The scaling mode
 */
public final class ScaleModeCommand extends BridgeCommand {
    public ScaleModeCommand(String stringValue) {
        // Mask 56 (8|0x10|0x20) keeps only stringValue; other payloads become null.
        super("scaleMode", SettingsCategory.INSTANCE, stringValue, null, null, null, 56);
    }
}
