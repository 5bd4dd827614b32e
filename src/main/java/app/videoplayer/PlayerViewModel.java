/*
 * View model for the video content detail page. loadContentData starts a ContentDetailLoader on
 * the view model's scope, and toggleListMembership adds or removes the item in a list. API results
 * are recorded in the PageState held by stateFlow. Each result handler swaps in a copy of the
 * current PageState that sets its PlayerAction and fills one result slot, carrying the other slots
 * over. readOnlyState wraps that same stateFlow.
 */
package app.videoplayer;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import analytics.datalayer.DataLayerHelper;

import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import app.content.ContentItem;
import app.feed2.BaseContentViewModel;
import app.feed2.ContinueWatchingConfig;
import app.playerbridge.PlayerHost;
import app.prefs.PreferencesStorage;
import app.result2.Idle;
import app.result2.PlayerPageUiModel;
import app.result2.Success;
import app.sections.AnalyticsTracker;
import app.sections.ListFilter;

import flow.ReadOnlyStateFlow;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.config.ConfigHolder;

import a.AppUtils;

/**
 * Keeps two flows. loadingFlow is what getState exposes, and stateFlow holds the PageState that the
 * result handlers update.
 */
public final class PlayerViewModel extends BaseContentViewModel {
    public ContentItem contentDetails;
    public String contentId;
    public final AnalyticsTracker followRepository;
    public final PreferencesStorage userStore;
    public final ContentSource dataSource;
    public final PlayerHost detailsSource;
    public final PlayerHost userActionSource;
    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow stateFlow;
    public final ReadOnlyStateFlow readOnlyState;

    /**
     * This records a successful player page response: the action becomes
     * PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED and the model is wrapped in Success, while the add and
     * remove states are kept.
     */
    public static final void updatePlayerPageDetails(PlayerViewModel playerViewModel, PlayerPageUiModel playerPageUiModel) {
        Object value;
        MutableStateFlow stateFlow2 = playerViewModel.stateFlow;
        // Retry until the compare-and-set wins
        do {
            // Each attempt rebuilds the copy from the value just read, so an update that lands
            // between the read and the set is not overwritten.
            value = stateFlow2.getValue();
        } while (!stateFlow2.compareAndSet(value, ((PageState) value).copy(PlayerAction.PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED, new Success(playerPageUiModel), ((PageState) value).getAddUserContentUpdateState(), ((PageState) value).getRemoveContentUpdateState())));
    }

    @Override
    public MutableStateFlow getState() {
        // Callers of getState receive loadingFlow, so PageState changes do not appear through it.
        return this.loadingFlow;
    }

    @Override
    public AnalyticsTracker getFilterState() {
        return this.followRepository;
    }

    @Override
    public void onAddContentResult(AppUtils appUtils) {
        Object value;
        MutableStateFlow stateFlow2 = this.stateFlow;
        do {
            value = stateFlow2.getValue();
        } while (!stateFlow2.compareAndSet(value, ((PageState) value).copy(PlayerAction.USER_ADD_CONTENT_RESPONSE_RECEIVED, ((PageState) value).getPlayerPageApiState(), appUtils, ((PageState) value).getRemoveContentUpdateState())));
    }

    @Override
    public void onRemoveContentResult(AppUtils appUtils) {
        Object value;
        MutableStateFlow stateFlow2 = this.stateFlow;
        do {
            value = stateFlow2.getValue();
        } while (!stateFlow2.compareAndSet(value, ((PageState) value).copy(PlayerAction.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, ((PageState) value).getPlayerPageApiState(), ((PageState) value).getAddUserContentUpdateState(), appUtils)));
    }

    @Override
    public void reloadContent() {
    }

    public final void loadContentData(String str, String str2) {
        // Each call builds a new loader with both ids and the view model's scope, and starts it.
        new ContentDetailLoader(this, str, str2, ViewModelKt.getViewModelScope(this)).start();
    }

    /**
     * An item already selected under the filter is removed, and any other item is added; the
     * update is reported from the detail page.
     */
    public final void toggleListMembership(ListFilter listFilter, String str) {
        if (this.followRepository.contains(listFilter, str)) {
            fetchAndUpdate(listFilter, str, "VideoContentDetailFragment");
            return;
        }
        updateStatus(listFilter, str, "VideoContentDetailFragment");
    }

    /**
     * Names the last event applied to PageState; INITIAL is the value stateFlow starts with.
     */
    public enum PlayerAction {
        INITIAL,
        CONTENT_DATA_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public PlayerViewModel(ConfigHolder stateSource, TypedHolder typedHolder, v_2 analyticsBridge, SavedState savedState, AnalyticsTracker analyticsTracker, PreferencesStorage preferencesStorage, ContentSource dataSource, PlayerHost playerHost, PlayerHost playerHost2) {
        super(analyticsBridge, typedHolder, preferencesStorage, analyticsTracker, savedState);
        this.followRepository = analyticsTracker;
        this.userStore = preferencesStorage;
        this.dataSource = dataSource;
        this.detailsSource = playerHost;
        this.userActionSource = playerHost2;
        this.loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        // The flow starts with a PageState, and the handlers above only ever set PageState copies,
        // so their casts of the current value hold.
        this.stateFlow = StateFlowKt.MutableStateFlow(new PageState(PlayerAction.INITIAL, Idle.INSTANCE, ContinueWatchingConfig.DEFAULT, ContinueWatchingConfig.DEFAULT));
        this.readOnlyState = new ReadOnlyStateFlow(this.stateFlow);
    }
}
