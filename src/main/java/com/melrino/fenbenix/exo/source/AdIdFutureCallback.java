/*
 * Adapts a Guava future's outcome to an ad-id receiver. A success result is cast to i.e_2, and its
 * a and c fields are passed on as the id and the flag. A failure yields the same fixed fallback id
 * that AdIdFetchTask uses, with the flag true.
 */
package com.melrino.fenbenix.exo.source;

import ads.AdIdReceiver;

import com.google.common.util.concurrent.FutureCallback;

public final class AdIdFutureCallback implements FutureCallback<Object> {
    final AdIdCallback callback;

    public AdIdFutureCallback(AdIdReceiver callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        i.e_2 info = (i.e_2) result;
        String adId = info.a;
        boolean isLimitAdTrackingEnabled = info.c;
        callback.onAdIdResult(adId, isLimitAdTrackingEnabled);
    }

    @Override
    public final void onFailure(Throwable t) {
        callback.onAdIdResult("00000000-0000-0000-0000-000000000000", true);
    }
}
