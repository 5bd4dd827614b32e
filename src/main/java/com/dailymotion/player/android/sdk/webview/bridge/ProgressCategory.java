/*
 * Singleton category tag with one shared INSTANCE and no state.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class ProgressCategory extends BridgeCategory {
    public static final ProgressCategory INSTANCE = new ProgressCategory();
}
