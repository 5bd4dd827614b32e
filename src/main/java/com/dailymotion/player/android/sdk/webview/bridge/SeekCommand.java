package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [seek] command to seek to a specific time in the video.
 *
 * @param longValue The time to seek to
 */
public final class SeekCommand extends BridgeCommand {
    public SeekCommand(long longValue) {
        // Mask 52 (4|0x10|0x20) keeps only longValue; other payloads become null.
        super("seek", SeekCategory.INSTANCE, null, longValue, null, null, 52);
    }
}
