/*
 * Exposes this object to the player page's JavaScript as dmpNativeBridge: the page pulls internal
 * data through getDmInternalData and pushes event JSON through triggerEvent. Incoming events are
 * logged and posted to the main thread, where deliverEvent hands non-blank JSON to the current
 * listener.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;


import com.dailymotion.player.android.sdk.MainThreadDispatcher;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.utils.Logger;
import com.dailymotion.player.android.sdk.webview.CallbackHolder;
import com.dailymotion.player.android.sdk.webview.InternalDataBuilder;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineLauncher;
import regex.StringUtils;

/**
 * JavaScript bridge exposed to the Dailymotion player WebView.
 */
public final class JavascriptBridge {
    /**
     * Read only when a posted event runs, so a null listener at that moment drops the event.
     */
    public CallbackHolder listener;
    public final Context context;
    public final InternalDataBuilder container;
    public final MainThreadDispatcher eventDispatcher;
    public final String playerId;

    public JavascriptBridge(Context context, InternalDataBuilder container, MainThreadDispatcher eventDispatcher,
            String playerId) {
        this.context = context;
        this.container = container;
        this.eventDispatcher = eventDispatcher;
        this.playerId = playerId;
    }

    // Forwards a non-blank event from the player to the registered listener.
    public static final kotlin.Unit deliverEvent(String json, JavascriptBridge bridge) {
        if (!StringUtils.isBlank(json)) {
            CallbackHolder holder = bridge.listener;
            if (holder != null) {
                holder.callback.handleEvent(json);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @JavascriptInterface
    @Logger
    public final String getDmInternalData() {
        // Blocks the calling thread until the r0 loader finishes, so the page receives the string
        // synchronously.
        Function2<Object, kotlin.coroutines.Continuation<? super String>, Object> loader = (scope, continuation) -> new r0(this).invoke(continuation);
        return (String) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
    }

    @Logger
    @JavascriptInterface
    public final void triggerEvent(String json) {
        PlayerLogger.validateMessage("[" + playerId + "] Received js command: triggerEvent: " + json);
        // JavaScript interface calls arrive off the main thread, so delivery is posted rather than
        // run here.
        eventDispatcher.postToMainThread(() -> deliverEvent(json, this));
    }

    public final void attachTo(PlayerWebView webView) {
        webView.removeJavascriptInterface("dmpNativeBridge");
        webView.addJavascriptInterface(this, "dmpNativeBridge");
    }

    /**
     * A null WebView is ignored, so detaching twice or after teardown does nothing.
     */
    public static void detachFrom(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("dmpNativeBridge");
        }
    }
}
