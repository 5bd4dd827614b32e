/*
 * Singleton category tag passed by SpeedCommand along with its double speed value.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class SpeedCategory extends BridgeCategory {
    public static final SpeedCategory INSTANCE = new SpeedCategory();
}
