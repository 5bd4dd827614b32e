/*
 * Handles the result of an interstitial load. Either way it clears the shared
 * InterstitialAdState.isLoading flag, and on success it shows the ad at once on the activity given
 * at construction.
 */
package selsano.view.utils.extensions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.InterstitialAdState;

public final class InterstitialLoadCallback
extends InterstitialAdLoadCallback {

	final Activity activity;

	public InterstitialLoadCallback(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		InterstitialAdState.isLoading = false;
		error.getMessage();
	}

	@Override
	public final void onAdLoaded(InterstitialAd interstitialAd) {
		InterstitialAdState.isLoading = false;
		interstitialAd.show(this.activity);
	}
}
