/*
 * View model that holds the coin, coin-consume and ads-reward status use cases, together with
 * preferences and the device session, and publishes a watch-rights count through a mutable state
 * flow.
 */
package app.ads2;

import androidx.lifecycle.ViewModel;


import selsano.view.features.home.domain.ads.coinconsume.UpdateCoinConsumeStatusUseCase;
import selsano.view.features.home.domain.ads.coins.UpdateUserCoinsStatusUseCase;
import selsano.view.features.home.domain.ads.reward.UpdateAdsRewardStatusUseCase;

import app.core2.DeviceIdentity;
import app.prefs.PreferencesStorage;

public final class RemainingWatchRightsViewModel extends ViewModel {

    public final String tag;
    public final PreferencesStorage preferences;
    public final DeviceIdentity session;
    /**
     * Starts at 0 and is handed out mutable by getState, so collectors and any writer share this
     * single flow.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Integer> rightsState;
    public final UpdateUserCoinsStatusUseCase userCoinsUseCase;
    public final UpdateCoinConsumeStatusUseCase coinConsumeUseCase;
    public final UpdateAdsRewardStatusUseCase adsRewardUseCase;

    /**
     * Null until something assigns it; the constructor leaves it unset.
     */
    public Integer lastCoinCount;

    public RemainingWatchRightsViewModel(DeviceIdentity session,
                                  PreferencesStorage preferences,
                                  UpdateCoinConsumeStatusUseCase coinConsumeUseCase,
                                  UpdateAdsRewardStatusUseCase adsRewardUseCase,
                                  UpdateUserCoinsStatusUseCase userCoinsUseCase) {
        super();
        this.session = session;
        this.preferences = preferences;
        this.coinConsumeUseCase = coinConsumeUseCase;
        this.adsRewardUseCase = adsRewardUseCase;
        this.userCoinsUseCase = userCoinsUseCase;
        // Fixed label for this view model, set once in the constructor.
        this.tag = "RemainingWatchRightsViewModel";
        this.rightsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
    }

    /** The watch-rights count as the shorts home collects it (its coin badge). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Integer> getState() {
        return rightsState;
    }
}
