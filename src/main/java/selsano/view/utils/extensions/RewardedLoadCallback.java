/*
 * Receives the outcome of a rewarded-ad load, writes it to RewardedAdManager.rewardedAd, and then
 * forwards it to whichever callback is non-null. A null callback, as after a mask-7 load, is
 * skipped.
 */
package selsano.view.utils.extensions;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback
extends RewardedAdLoadCallback {

	final kotlin.jvm.functions.Function0 onLoaded;

	final kotlin.jvm.functions.Function1 onFailed;

	public RewardedLoadCallback(kotlin.jvm.functions.Function0 onLoaded, kotlin.jvm.functions.Function1 onFailed) {
		super();
		this.onLoaded = onLoaded;
		this.onFailed = onFailed;
	}


	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		Log.w("RewardedExt", new StringBuilder().append("Ad Failed to Load: ").append(error.getMessage()).toString());
		RewardedAdManager.rewardedAd = null;
		kotlin.jvm.functions.Function1 onFailed = this.onFailed;
		if (onFailed != null) {
			onFailed.invoke(error);
		}
	}

	@Override
	public final void onAdLoaded(RewardedAd rewardedAd) {
		Log.d("RewardedExt", new StringBuilder().append("Ad Loaded ").append(rewardedAd).append('.').toString());
		// Stored before onLoaded runs, so the showRewardedAd retry inside onLoaded finds the ad
		// and takes the show branch instead of loading again.
		RewardedAdManager.rewardedAd = rewardedAd;
		kotlin.jvm.functions.Function0 onLoaded = this.onLoaded;
		if (onLoaded != null) {
			onLoaded.invoke();
		}
	}
}
