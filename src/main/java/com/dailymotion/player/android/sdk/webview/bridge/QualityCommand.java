package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [quality] command to set the video quality.
 *
 * @param stringValue The quality identifier
 */
public final class QualityCommand extends BridgeCommand {
    public QualityCommand(String stringValue) {
        // Mask 56 (8|0x10|0x20) keeps only stringValue; other payloads become null.
        super("quality", SettingsCategory.INSTANCE, stringValue, null, null, null, 56);
    }
}
