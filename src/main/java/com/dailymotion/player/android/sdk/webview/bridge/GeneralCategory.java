/*
 * Singleton category tag used by the load, set-ads-config and ad messages.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class GeneralCategory extends BridgeCategory {
    public static final GeneralCategory INSTANCE = new GeneralCategory();
}
