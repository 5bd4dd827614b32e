package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [subtitle] command to set the subtitle/caption track.
 *
 * @param stringValue The subtitle track to select
 */
public final class SubtitleCommand extends BridgeCommand {
    public SubtitleCommand(String stringValue) {
        // Mask 56 (8|0x10|0x20) keeps only stringValue; other payloads become null.
        super("subtitle", SettingsCategory.INSTANCE, stringValue, null, null, null, 56);
    }
}
