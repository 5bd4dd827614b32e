/*
 * Keeps at most one loaded rewarded ad in a static field that the load and full-screen callbacks
 * fill and clear. showRewardedAd shows the ad when one is present. Otherwise it starts a load
 * whose success callback calls showRewardedAd again, so the ad is shown once it arrives.
 */
package selsano.view.utils.extensions;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import norvilor.callbacks.ErrorToastHandler;
import norvilor.callbacks.RewardEarnedHandler;
import selsano.view.features.discover.presentation.ViewStateHandler;

public abstract class RewardedAdManager {

	/**
	 * Set by RewardedLoadCallback on success, and cleared on load failure, on dismissal or on
	 * failure to show.
	 */
	public static RewardedAd rewardedAd;

	public static void loadRewardedAd(Context context, kotlin.jvm.functions.Function0 onLoaded, kotlin.jvm.functions.Function1 onFailed, int mask) {
		// bits 2 and 4 mark the callbacks left at their default
		if ((mask & 2) != 0) {
			onLoaded = null;
		}

		if ((mask & 4) != 0) {
			// Mask 7 sets both bits, so both callbacks become null. This is the silent reload used
			// after an ad closes.
			onFailed = null;
		}

		AdManagerAdRequest adRequest = (new AdManagerAdRequest.Builder()).addCustomTargeting("selsano_kategori", "shorts").build();
		// The load is asynchronous: the result arrives in RewardedLoadCallback, which writes the
		// shared field before calling onLoaded.
		RewardedAd.load(context, "REWARDED_AD_UNIT_ID", adRequest, new RewardedLoadCallback(onLoaded, onFailed));
	}

	public static final void showRewardedAd(FragmentActivity activity, RewardEarnedHandler onAdFinished, ErrorToastHandler showToast) {
		if (rewardedAd!=null) {
			showToast.invoke(Boolean.TRUE, null);
			RewardedAd ad = RewardedAdManager.rewardedAd;
			if (ad != null) {
				// The full-screen callback is set before show so that dismissal or failure to show
				// clears the field and reloads.
				ad.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, onAdFinished));
			}

			ad = RewardedAdManager.rewardedAd;
			if (ad != null) {
				// The second argument is the listener RewardedAd calls when the user earns the
				// reward.
				ad.show(activity, new CallbackAdapter(onAdFinished,0));
			}
		} else {
			Log.d("RewardedExt", "Ad not ready, loading again...");
			// Mask 1 keeps both callbacks, unlike the silent reload after display.
			// Once loaded, the ad is shown through this same path.
			loadRewardedAd(activity, () -> {
						showRewardedAd(activity, onAdFinished, showToast);
						return kotlin.Unit.INSTANCE;
					},
					new ViewStateHandler(showToast,1), 1);
		}
	}


}
