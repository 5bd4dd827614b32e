/*
 * Receives the Google Mobile Ads initialization result and hands the status straight to
 * NamazActivity.onAdsInitialized$lambda$27; the class holds no state, so one instance can be
 * reused.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        NamazActivity.onAdsInitialized$lambda$27(initializationStatus);
    }
}
