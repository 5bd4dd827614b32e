/*
 * Holds the state of the content detail page. The paging fields (itemOffset, hasMore,
 * selectedFilterId, sortOrder) are reset by the fragment's handlers before they call postUpdate.
 * The page state lives in a PageState flow that observers see read-only as uiState. Construction
 * picks the first load by sign-in status, and reloadContent reruns the refresh job. Save and
 * unsave results arrive through the base class and are written into the page state with a
 * compare-and-set loop, while getState hands the base class eventFlow, a separate flow.
 */
package app.detail;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import analytics.datalayer.DataLayerHelper;

import app.analytics.TypedHolder;
import app.callbacks.SavedState;
import app.compat.DelegatingHandler;
import app.content.CategoryType;
import app.content.ContentItem;
import app.content.SortOrder;
import app.feed2.BaseContentViewModel;
import app.feed2.ContinueWatchingConfig;
import app.model2.CastFilterRequest;
import app.model2.IdleState2;
import app.prefs.PreferencesStorage;
import app.sections.AnalyticsTracker;
import app.almedor.AlmeDorState;
import app.util.common.CommonUtils;

import com.google.firebase.crashlytics.d_2;

import a.AppUtils;

import coroutines.CoroutineLauncher;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import java.util.ArrayList;
import java.util.List;

import selsano.view.common.components.feature.CodecAndPushHelper;

import messaging.support.ValueHolder;

public final class ContentViewModel extends BaseContentViewModel {
    public CastFilterRequest castFilter;
    public List contentList;
    public AlmeDorState almeDor;
    public int itemOffset;
    public boolean hasMore;
    public boolean isLoading;
    public boolean isRefreshing;
    public boolean isLastPage;
    public ContentItem contentItem;
    public Integer selectedFilterId;
    public final PreferencesStorage preferencesStorage;
    public final ValueHolder contentLoader;
    public final CodecAndPushHelper resourceMapper;
    public final d_2 crashReporter;
    /** The content API holder the page data (almedor) is asked of. */
    public final DelegatingHandler pageDataSource;
    public final boolean isSignedIn;
    public final kotlinx.coroutines.flow.MutableStateFlow eventFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow<PageState> stateFlow;
    public final ReadOnlyStateFlow uiState;
    public final int pageSize;
    public boolean isFirst = true;
    /**
     * Holds ContentDetailFragment's simple name, not this class's.
     */
    public final String tag = ContentDetailFragment.class.getSimpleName().toString();
    /**
     * Starts at NEW_TO_OLD. SortChangeHandler replaces it and resets itemOffset and hasMore when
     * the user picks the other order.
     */
    public SortOrder sortOrder = SortOrder.NEW_TO_OLD;
    public CategoryType categoryType = CategoryType.ALL;
    public final ArrayList filterableTypes;

    public ContentViewModel(PreferencesStorage preferencesStorage, ValueHolder contentLoader, CodecAndPushHelper resourceMapper, d_2 crashReporter, DelegatingHandler pageDataSource, TypedHolder analyticsQueue, v_2 analyticsHandler, SavedState savedStateHandle, AnalyticsTracker analyticsTrackingHelper) {
        super(analyticsHandler, analyticsQueue, preferencesStorage, analyticsTrackingHelper, savedStateHandle);
        this.preferencesStorage = preferencesStorage;
        this.contentLoader = contentLoader;
        this.resourceMapper = resourceMapper;
        this.crashReporter = crashReporter;
        this.pageDataSource = pageDataSource;
        // Read once at construction and final, so a later sign-in or sign-out does not change it
        // for this instance. ViewActionHandler checks it before any save action.
        this.isSignedIn = preferencesStorage.hasToken();
        this.eventFlow = DataLayerHelper.createStateFlow(null, 3);
        ContinueWatchingConfig continueWatchingConfig = ContinueWatchingConfig.DEFAULT;
        // The page starts at INITIAL with an idle state and the default continue-watching config
        // in both config slots.
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(PageEvent.INITIAL, IdleState2.IDLE, continueWatchingConfig, continueWatchingConfig));
        this.uiState = new ReadOnlyStateFlow(this.stateFlow);
        this.pageSize = 11;
        // All content types except ALL and SUMMARIES
        EnumEntries<CategoryType> entries = CategoryType.getEntries();
        ArrayList list = new ArrayList();
        // Iterates in enum declaration order, so the filter list keeps that order.
        for (CategoryType type : entries) {
            if (type != CategoryType.ALL && type != CategoryType.SUMMARIES) {
                list.add(type);
            }
        }
        this.filterableTypes = list;
        // Signed-in users get refreshContent from the base class. Signed-out users get
        // ContentDetailRefreshJob, the same job reloadContent launches, but only while the page is
        // still INITIAL.
        if (this.isSignedIn) {
            refreshContent(ContentViewModel.class.getSimpleName(), true);
        } else if (((PageState) this.uiState.source.getValue()).pageState == PageEvent.INITIAL) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ContentDetailRefreshJob(this, null, 1), 3);
        }
    }

    public static void postUpdate(ContentViewModel contentViewModel) {
        // Each call launches a new load. Callers reset itemOffset and related fields before
        // calling.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(contentViewModel), null, null, new ContentDetailLoader(false, contentViewModel, null), 3);
    }

    @Override // app.feed2.BaseContentViewModel
    public final kotlinx.coroutines.flow.MutableStateFlow getState() {
        return this.eventFlow;
    }

    @Override // app.feed2.BaseContentViewModel
    public final void onAddContentResult(AppUtils appUtils) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        Object value;
        // Rereads and retries until compareAndSet succeeds against the value just read, so a
        // concurrent page-state update between the read and the write is not lost. The copy
        // records USER_ADD_CONTENT_RESPONSE_RECEIVED together with the result.
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PageState.copyWithMask((PageState) value, PageEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED, null, appUtils, null, 10)));
    }

    @Override // app.feed2.BaseContentViewModel
    public final void onRemoveContentResult(AppUtils appUtils) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        Object value;
        // Same retry loop as the add case, recording USER_REMOVE_CONTENT_RESPONSE_RECEIVED with
        // the removal result instead.
        do {
            mutableStateFlow = this.stateFlow;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PageState.copyWithMask((PageState) value, PageEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, null, null, appUtils, 6)));
    }

    /** The save icon's add (when it offers to save) and remove (when it offers to undo), by the item's id. */
    public final void applyFilter(app.sections.ListFilter filter, selsano.view.common.components.feature.ContentActions item, String source) {
        // Hands the work to the base class's updateStatusForItem. ViewActionHandler calls this
        // when the item's action reports n().
        updateStatusForItem(filter, item, source);
    }

    public final void removeFilter(app.sections.ListFilter filter, selsano.view.common.components.feature.ContentActions item, String source) {
        // Counterpart of applyFilter, handed to the base class's fetchAndUpdateItem.
        // ViewActionHandler calls it when the action reports o() but not n().
        fetchAndUpdateItem(filter, item, source);
    }

    @Override // app.feed2.BaseContentViewModel
    public final void reloadContent() {
        // Runs on the view model scope, so the job is cancelled when the model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ContentDetailRefreshJob(this, null, 1), 3);
    }

    /**
     * Page events carried in PageState. EnumSwitchMappings numbers every one except
     * CONTENT_DETAIL_EMPTY_STATE, which stays 0 there.
     */
    public enum PageEvent {
        INITIAL,
        ALL_CONTENTS_RECEIVED,
        CONTENT_DETAIL_RECEIVED,
        CONTENT_DETAIL_EMPTY_STATE,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        LEAVED_PAGE;

        /**
         * Built once from values() when the enum initialises, and getEntries returns this same
         * list on each call.
         */
        private static final EnumEntries<PageEvent> $ENTRIES = CommonUtils.newEnumBuffer(values());

        public static EnumEntries<PageEvent> getEntries() {
            return $ENTRIES;
        }
    }
}
