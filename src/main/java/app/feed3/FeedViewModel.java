/*
 * Holds the state of a content feed page and starts its loads. loadContent launches one coroutine
 * in the view model scope: a detail load when contentId is set, or a page load otherwise. It keeps
 * the Job, so a second call while that job runs does nothing. Page progress is exposed through
 * pagingFlow, a read-only view of pagingState that starts at FeedState.INITIAL, while getState
 * hands the base class loadingFlow. reloadContent only calls loadContent, so it too is ignored
 * while a load is active.
 */
package app.feed3;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import analytics.datalayer.DataLayerHelper;

import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import app.feed2.BaseContentViewModel;
import app.model2.ApiState;
import app.model2.DynamicFilterType;
import app.prefs.PreferencesStorage;
import app.sections.AnalyticsTracker;
import app.state.error.InitialState;
import app.util.common.CommonUtils;
import app.videoplayer.ContentSource;

import a.AppUtils;

import coroutines.CoroutineLauncher;

import flow.ReadOnlyStateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;

import selsano.view.common.components.feature.CodecAndPushHelper;

import messaging.support.ValueHolder;

public final class FeedViewModel extends BaseContentViewModel {

    public final ValueHolder contentRepository;

    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;

    public DynamicFilterType category;

    public int itemOffset;

    public final int pageSize;

    public final ArrayList loadedItems;

    /**
     * pagingFlow wraps this same flow, so every value set here is what pagingFlow readers see.
     */
    public final MutableStateFlow pagingState;
    public final ReadOnlyStateFlow pagingFlow;

    public final boolean isSignedIn;

    public String orderType;

    public String contentId;
    /** Sent with every page request; CategoryFragment sets it. */
    public String screenName = "";

    public String cursor;

    /** The page load in flight; loadContent starts no second one while it runs. */
    public Job loadJob;

    public final AnalyticsTracker analyticsTracker;

    public final ContentSource dataSource;

    public final CodecAndPushHelper userRepository;

    @Override
    public final void reloadContent() {
        this.loadContent();
    }

    @Override
    public final void onRemoveContentResult(AppUtils result) {
    }

    @Override
    public final void onAddContentResult(AppUtils result) {
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.loadingFlow;
    }

    /**
     * Launches at most one load at a time, and the branch on contentId decides which load runs.
     */
    public final void loadContent() {
        // A load still running asks for this offset already, so no second one starts beside it.
        if (this.loadJob != null && this.loadJob.isActive()) {
            return;
        }
        // When contentId is set, the whole load takes the detail path and no page request starts.
        if (this.contentId != null) {
            this.loadJob = CoroutineLauncher.q(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> ContentDetailLoadContinuationKt.loadContentDetails(this, (kotlin.coroutines.Continuation) continuation), 3);
            return;
        }
        // Both launches use the view model scope, so the job ends when the view model is cleared.
        this.loadJob = CoroutineLauncher.q(ViewModelKt.getViewModelScope(this), null, null, new androidx.work.g_2(this, null, 13), 3);
    }

    /**
     * Phases of the feed page held in PageState; ContentStateMap gives each a case number that
     * does not follow this declaration order.
     */
    public enum FeedState {
        INITIAL,
        ALL_CONTENTS_RECEIVED,
        DATA_SOURCE_CONTENT_DETAIL_RECEIVED,
        LEAVED_PAGE;

        /**
         * Built once from values(), so getEntries returns the same object on every call.
         */
        private static final kotlin.enums.EnumEntries entries = CommonUtils.newEnumBuffer(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return entries;
        }
    }

    @Override
    public final AnalyticsTracker getFilterState() {
        return analyticsTracker;
    }

    public FeedViewModel(PreferencesStorage apiTokenStore, ValueHolder contentRepository, ContentSource dataSource, TypedHolder adEventManager, v_2 analyticsBridge, SavedState bundle, CodecAndPushHelper userRepository, AnalyticsTracker analyticsTracker) {
        super(analyticsBridge, adEventManager, apiTokenStore, analyticsTracker, bundle);
        this.contentRepository = contentRepository;
        this.dataSource = dataSource;
        this.userRepository = userRepository;
        this.analyticsTracker = analyticsTracker;
        loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        // The first page state pairs INITIAL with ApiState.DEFAULT and InitialState, so observers
        // see a defined value before any load.
        pagingState = StateFlowKt.MutableStateFlow(new PageState(FeedState.INITIAL, ApiState.DEFAULT, InitialState.INSTANCE));
        pagingFlow = new ReadOnlyStateFlow(pagingState);
        // Read once at construction. isSignedIn stays fixed even if a token is stored later.
        isSignedIn = apiTokenStore.hasToken();
        pageSize = 10;
        loadedItems = new ArrayList();
        // Default category until a caller replaces it.
        category = DynamicFilterType.GALVANIX_CATEGORY;
    }
}
