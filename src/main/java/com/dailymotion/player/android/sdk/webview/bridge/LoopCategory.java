/*
 * Singleton category tag that LoopCommand passes to BridgeCommand.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class LoopCategory extends BridgeCategory {
    public static final LoopCategory INSTANCE = new LoopCategory();
}
