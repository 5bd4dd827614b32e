package com.lorlemex.norlavik.namazmodule.view.quran;

import androidx.fragment.app.FragmentActivity;

import norvilor.callbacks.ErrorToastHandler;
import norvilor.callbacks.RewardEarnedHandler;
import selsano.view.utils.extensions.RewardedAdManager;

/**
 * The load callback of a rewarded ad that was asked for before it was ready (kind 2, the only one
 * RewardedAdManager builds): once it has loaded, it is shown with the same callbacks.
 */
public final class CallbackLambda implements kotlin.jvm.functions.Function0<Object> {
    public final ErrorToastHandler showToast;
    public final FragmentActivity activity;
    public final RewardEarnedHandler onAdFinished;
    public final int kind;

    public CallbackLambda(ErrorToastHandler showToast, FragmentActivity activity, RewardEarnedHandler onAdFinished, int kind) {
        this.showToast = showToast;
        this.activity = activity;
        this.onAdFinished = onAdFinished;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        RewardedAdManager.showRewardedAd(activity, onAdFinished, showToast);
        return kotlin.Unit.INSTANCE;
    }
}
