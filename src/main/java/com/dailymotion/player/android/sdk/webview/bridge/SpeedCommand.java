package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * [speed] command to set the playback speed.
 *
 * @param doubleValue The playback speed
 */
public final class SpeedCommand extends BridgeCommand {
    public SpeedCommand(double doubleValue) {
        // Mask 44 (4|8|0x20) nulls string, long and boolean, keeping only doubleValue.
        super("speed", SpeedCategory.INSTANCE, null, null, doubleValue, null, 44);
    }
}
