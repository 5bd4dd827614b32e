/*
 * Singleton tag shared by the quality, scale mode and subtitle commands.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class SettingsCategory extends BridgeCategory {
    public static final SettingsCategory INSTANCE = new SettingsCategory();
}
