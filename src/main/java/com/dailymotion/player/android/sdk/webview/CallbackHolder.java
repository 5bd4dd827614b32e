/*
 * Holds a single WebViewPlayerController in a final field set at construction.
 */
package com.dailymotion.player.android.sdk.webview;

public final class CallbackHolder {
    public final WebViewPlayerController callback;

    public CallbackHolder(WebViewPlayerController callback) {
        this.callback = callback;
    }
}
