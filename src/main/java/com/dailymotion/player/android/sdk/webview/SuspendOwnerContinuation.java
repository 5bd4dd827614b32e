/*
 * Continuation object for a suspended PlayerWebView.loadPlayer call: result keeps the resumed
 * value and label the progress, and url is stored between steps.
 */
package com.dailymotion.player.android.sdk.webview;

import coroutine.impl.ContinuationBase;

public final class SuspendOwnerContinuation extends ContinuationBase {

    public final PlayerWebView owner;

    public Object result;

    public int label;

    public String url;

    public SuspendOwnerContinuation(PlayerWebView owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the highest bit of label, then re-enters loadPlayer on the owner with nulls and
        // this object.
        label |= 0x80000000;
        return owner.loadPlayer(null, null, null, null, null, null, null, this);
    }
}
