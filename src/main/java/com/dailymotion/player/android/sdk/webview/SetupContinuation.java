/*
 * Continuation object that carries a suspended WebViewPlayerController.prepare call. Its public
 * fields hold the context, listeners, view, configuration and owner, result keeps the value the
 * call resumed with, and label tracks progress.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration;
import coroutine.impl.ContinuationBase;

public final class SetupContinuation extends ContinuationBase {

    public Context context;

    public Dailymotion.PlayerSetupListener setupListener;

    public PlayerView playerView;

    public PlayerListener playerListener;

    public VideoListener videoListener;

    public AdListener adListener;

    public PlayerConfiguration utils;

    public Object result;

    public int label;

    public final WebViewPlayerController caller;

    public PlayerWebView owner;

    public SetupContinuation(WebViewPlayerController webViewPlayerController, ContinuationBase continuation) {
        super(continuation);
        this.caller = webViewPlayerController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label before re-entering prepare, passing null for all seven
        // leading arguments and this object as the final continuation argument.
        label |= 0x80000000;
        return caller.prepare(null, null, null, null, null, null, null, this);
    }
}
