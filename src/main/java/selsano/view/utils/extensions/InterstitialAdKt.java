package selsano.view.utils.extensions;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;
import java.util.Set;

import ads.InterstitialAdState;

public abstract class InterstitialAdKt {

	/**
	 * Starts at most one load: none while ads are blocked or one is in flight. Targeting keys and
	 * values must be Strings or the casts throw.
	 */
	public static final void loadInterstitialAd(FragmentActivity activity, String adUnitId, Map customTargeting) {
		boolean result;
		// Only adsBlocked is read under the INSTANCE lock; isLoading is checked and set outside
		// it.
		synchronized (InterstitialAdState.INSTANCE) {
			result = InterstitialAdState.adsBlocked;
		}
		if (!result && !InterstitialAdState.isLoading) {

			InterstitialAdState.isLoading = true;

			AdRequest.Builder builder = new AdRequest.Builder();
			Set<Map.Entry> entries = customTargeting.entrySet();
			java.util.Iterator iterator = entries.iterator();

			while(iterator.hasNext()) {
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				builder.addCustomTargeting(key, value);
			}

			AdRequest adRequest = builder.build();
			InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(activity));
		}
		// Pending is cleared on every call, even when no load started.
		InterstitialAdState.INSTANCE.setPending(false);
		StringBuilder append1 = new StringBuilder().append("interstitial adUnitId: ");
		append1.append(adUnitId);
		customTargeting.toString();

	}
}
