/*
 * View model for a recommended-content page. loadContent launches a coroutine in the view-model
 * scope, and the path it takes depends on whether contentKey is set. Page state lives in
 * pageStateFlow and is exposed read-only through stateFlowAdapter, while the overridden getState
 * hands out loadingFlow instead. Filter state is the AnalyticsTracker passed to the constructor.
 */
package app.ads2;

import androidx.lifecycle.ViewModelKt;

import app.analytics.TypedHolder;
import a.AppUtils;
import app.callbacks.SavedState;
import app.feed2.BaseContentViewModel;
import analytics.datalayer.DataLayerHelper;
import app.model2.ApiState;
import app.model2.DynamicFilterType;
import app.prefs.PreferencesStorage;
import app.sections.AnalyticsTracker;
import app.state.error.InitialState;
import app.videoplayer.ContentSource;
import app.util.common.CommonUtils;
import messaging.support.ValueHolder;

import coroutines.CoroutineLauncher;


import flow.ReadOnlyStateFlow;

import kotlin.enums.EnumEntries;

import java.util.ArrayList;

public final class RemainingWatchViewModel extends BaseContentViewModel {
    public final ReadOnlyStateFlow stateFlowAdapter;
    public String contentId;
    /**
     * Chooses the load path: when non-null the recommended-content load runs, and when null the
     * other coroutine runs.
     */
    public String contentKey;
    public final boolean isSignedIn;
    public int itemOffset;
    /**
     * Items per page, fixed at 100 in the constructor.
     */
    public final int pageSize;
    public final AnalyticsTracker userLists;
    public final ArrayList pendingItems;
    public final kotlinx.coroutines.flow.MutableStateFlow pageStateFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
    /**
     * Starts as RECOMMENDED_SLIDER and is not final, so it can be switched after construction.
     */
    public DynamicFilterType sliderType;
    public final ValueHolder dynamicFilterSource;
    public final ContentSource dataSource;
    /** Sent with every page request; RecommendedContentPageFragment sets it. */
    public String screenName = "";

    public RemainingWatchViewModel(androidx.room.v_2 contentActionsUseCase, TypedHolder filterState, PreferencesStorage preferencesStorage, AnalyticsTracker userLists, SavedState savedStateHandle, ValueHolder dynamicFilterSource, ContentSource dataSource) {
        super(contentActionsUseCase, filterState, preferencesStorage, userLists, savedStateHandle);
        this.dynamicFilterSource = dynamicFilterSource;
        this.dataSource = dataSource;
        this.userLists = userLists;
        this.loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        // Observers first see INITIAL, paired with ApiState.Loading and InitialState.
        this.pageStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(LoadState.INITIAL, ApiState.Loading.INSTANCE, InitialState.INSTANCE));
        this.stateFlowAdapter = new ReadOnlyStateFlow(this.pageStateFlow);
        // Sign-in status is read once here, so a later login or logout does not change this field.
        this.isSignedIn = preferencesStorage.hasToken();
        this.pageSize = 100;
        this.pendingItems = new ArrayList();
        this.sliderType = DynamicFilterType.RECOMMENDED_SLIDER;
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.loadingFlow;
    }

    @Override
    public final AnalyticsTracker getFilterState() {
        return this.userLists;
    }

    @Override
    public final void onAddContentResult(AppUtils state) {
    }

    @Override
    public final void onRemoveContentResult(AppUtils state) {
    }

    @Override
    public final void reloadContent() {
        // A reload reruns the same branch choice, so it follows whatever contentKey holds at that
        // moment.
        loadContent();
    }

    public final void loadContent() {
        // With a content key, the suspend loadContent is launched in viewModelScope, so it is
        // cancelled when the view model is cleared.
        if (this.contentKey != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> RecommendedContentLoadCoroutineKt.loadContent(this, (kotlin.coroutines.Continuation) continuation), 3);
        } else {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new androidx.work.g_2(this, null, 14), 3);
        }
    }

    public enum LoadState {
        INITIAL,
        ALL_CONTENTS_RECEIVED,
        DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
        LEAVED_PAGE;

        /**
         * Entries are built once from values() and shared by getEntries.
         */
        private static final EnumEntries $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
