/*
 * Singleton category tag carried by SeekCommand, which sets only the long value.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class SeekCategory extends BridgeCategory {
    public static final SeekCategory INSTANCE = new SeekCategory();
}
