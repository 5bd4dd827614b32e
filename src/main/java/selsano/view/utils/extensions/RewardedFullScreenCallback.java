/*
 * Ends a rewarded-ad display the same way whether the ad was dismissed or failed to show. It logs,
 * drops the shared ad, starts a silent reload and then calls onAdFinished with two nulls.
 */
package selsano.view.utils.extensions;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import norvilor.callbacks.RewardEarnedHandler;

public final class RewardedFullScreenCallback
extends FullScreenContentCallback {

	final Activity activity;

	final kotlin.jvm.functions.Function2 onAdFinished;

	public RewardedFullScreenCallback(FragmentActivity activity, RewardEarnedHandler onAdFinished) {
		super();
		this.activity = activity;
		this.onAdFinished = onAdFinished;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		Log.i("RewardedExt", "Ad Dismissed");
		// Cleared first because a rewarded ad is shown only once. A showRewardedAd call made
		// before the reload finishes takes the load path instead.
		RewardedAdManager.rewardedAd = null;
		// Mask 7 drops both load callbacks, so the reload only refills the shared field.
		RewardedAdManager.loadRewardedAd(this.activity, null, null, 7);
		this.onAdFinished.invoke(null,null);
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		Log.w("RewardedExt", new StringBuilder().append("Failed to Show: ").append(adError.getMessage()).toString());
		RewardedAdManager.rewardedAd = null;
		RewardedAdManager.loadRewardedAd(this.activity, null, null, 7);
		this.onAdFinished.invoke(null,null);
	}

}
