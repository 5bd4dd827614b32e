/*
 * A Google Mobile Ads listener for one AdView owner. Closing and loading are only logged. A failed
 * load logs the ad unit and error message, and then, if the owner holds ad data, marks it
 * attached, runs its failure callback and destroys the ad.
 */
package selsano.view.common.components.feature;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function0;

public final class AdViewListener extends AdListener {
    final AdView owner;

    public AdViewListener(AdView owner) {
        super();
        this.owner = owner;
    }

    public final void onAdClosed() {
        Log.d("AdViewLog", "Ad closed");
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        // A null error throws NullPointerException before anything is logged.
        error.getClass();
        AdViewData loggedData = this.owner.adData;
        Log.d("AdViewLog", "Ad load failed. " + (loggedData != null ? loggedData.getAdUnitId() : null) + " errorCode: " + error.getMessage());
        AdView owner = this.owner;
        AdViewData adData = owner.adData;
        if (adData != null) {
            // Attached is set true before the callback runs, and destroyAd runs after it. All
            // three steps are skipped when adData is null.
            adData.setAttached(true);
            Function0 callback = adData.getOnAdFailedToLoad();
            if (callback != null) {
                callback.invoke();
            }

            owner.destroyAd();
        }
    }

    public final void onAdLoaded() {
        AdViewData adData = this.owner.adData;
        Log.d("AdViewLog", "Ad loaded: " + (adData != null ? adData.getAdUnitId() : null));
    }
}
