/*
 * Keeps the shorts screen state and loads its content according to the page the shorts were opened
 * from. uiState holds a six-slot PageState that follow results replace through compare-and-set
 * loops, and uiStateWrapper exposes that same flow read-only. reloadContent delegates to
 * loadPageContent, which reads currentPage and starts a fetcher coroutine in the ViewModel scope,
 * so currentPage must be set before a reload does anything. Follow results flip the followed flag
 * on a successful ShortPageViewData before the new state is published.
 */
package selsano.view.features.galvanix.presentation;

import androidx.lifecycle.ViewModelKt;
import androidx.room.v_2;

import app.analytics.TypedHolder;

import app.callbacks.SavedState;

import app.util.common.CommonUtils;

import app.content.CategoryType;
import app.content.ListType;
import app.content.SortOrder;


import coroutines.CoroutineLauncher;

import analytics.datalayer.DataLayerHelper;

import kotlin.enums.EnumEntries;


import flow.ReadOnlyStateFlow;

import selsano.view.common.components.feature.AppScreen;
import selsano.view.common.components.feature.ContentActions;
import selsano.view.common.components.feature.ShortPageListViewData;
import selsano.view.common.components.feature.ShortPageViewData;
import selsano.view.common.components.feature.SourcePage;

import logging.Logger;

import app.prefs.PreferencesStorage;

import navigation.DeferredProvider;

import a.AppUtils;
import app.feed2.ContentSuccess;

import messaging.support.ValueHolder;

import app.sections.AnalyticsTracker;

import app.feed2.ContinueWatchingConfig;
import app.model2.IdleState;

import app.videoplayer.ContentSource;

import app.feed2.BaseContentViewModel;
import app.model2.InitialState;

/**
 * Holds the shorts screen state. Follow changes go to uiState, outside readers get uiStateWrapper,
 * and getState returns loadingFlow, which is a different flow.
 */
public final class ShortsViewModel extends BaseContentViewModel
{
    public final ContentSource homeDataSource;
    public final ValueHolder dynamicFilterSource;
    public final AnalyticsTracker userLists;
    public final kotlinx.coroutines.flow.MutableStateFlow uiState;
    /**
     * Wraps the same uiState, so readers see every swap made below but cannot write.
     */
    public final ReadOnlyStateFlow uiStateWrapper;
    public final CategoryType contentType;
    /**
     * Read once in the constructor from preferences.hasToken(); a later sign-in or sign-out does
     * not change it.
     */
    public final boolean isSignedIn;
    public final SortOrder sortOrder;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingFlow;
    public ListType sortMode;
    public final int pageSize;
    public final kotlin.Lazy contentState;
    /**
     * Chooses the loader in loadPageContent; while it or its source is null, a reload does
     * nothing.
     */
    public SourcePage currentPage;
    public int itemOffset;
    public String contentId;
    // The screen the requests are logged under; the fragment sets its own name.
    public String screenName;

    /**
     * Declaration order differs from the case numbers in ShortsPresentationSwitchMap, which are
     * keyed by ordinal() at load, so reordering here is harmless. A new constant still needs its
     * own entry there.
     */
    public enum ShortsEvent {
        INITIAL,
        CONTENT_DATA_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        CONTENT_DETAIL_RECEIVED,
        LEAVED_PAGE;

        private static final EnumEntries entries = CommonUtils.newEnumBuffer(values());

        public static EnumEntries getEntries()
        {
            return entries;
        }
    }

    public ShortsViewModel(v_2 contentRepository, TypedHolder database, PreferencesStorage preferences, AnalyticsTracker userLists, SavedState contentSource, ValueHolder dynamicFilterSource, ContentSource homeDataSource)
    {
        // userLists also goes to a field here, which getFilterState returns.
        super(contentRepository, database, preferences, userLists, contentSource);
        this.homeDataSource = homeDataSource;
        this.dynamicFilterSource = dynamicFilterSource;
        this.userLists = userLists;
        InitialState initialState = InitialState.instance;
        // PageState slots in order: event, content data API state, followed content API state,
        // remove update state, add update state, content detail API state. Content data starts as
        // IdleState, the detail slot as ContinueWatchingConfig.DEFAULT and the rest as
        // InitialState.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PageState(ShortsEvent.INITIAL, IdleState.instance, initialState, initialState, initialState, ContinueWatchingConfig.DEFAULT));
        // Created after uiState is assigned, since it wraps that exact instance.
        this.uiStateWrapper = new ReadOnlyStateFlow(this.uiState);
        this.isSignedIn = preferences.hasToken();
        this.loadingFlow = DataLayerHelper.createStateFlow(null, 3);
        this.sortMode = ListType.LATEST;
        this.pageSize = 101;
        this.contentType = CategoryType.SHORTS;
        this.sortOrder = SortOrder.NEW_TO_OLD;
        this.contentState = kotlin.LazyKt.lazy(new DeferredProvider(6));
    }

    @Override
    public final kotlinx.coroutines.flow.MutableStateFlow getState()
    {
        return loadingFlow;
    }

    @Override
    public final AnalyticsTracker getFilterState()
    {
        return userLists;
    }

    @Override
    public final void onAddContentResult(AppUtils action)
    {
        // Actions that are not a ContentSuccess, including null, skip the flag but are still
        // published in the add slot.
        ContentSuccess successState;
        if (action instanceof ContentSuccess) {
            successState = (ContentSuccess) action;
        } else {
            successState = null;
        }
        ContentActions viewState;
        if (successState != null) {
            viewState = successState.getViewState();
        } else {
            viewState = null;
        }
        ShortPageViewData shortPage = null;
        if (viewState instanceof ShortPageViewData) {
            shortPage = (ShortPageViewData) viewState;
        }
        if (shortPage != null) {
            // Set before publishing, so collectors of the new state already see the item as
            // followed.
            shortPage.setFollowed(true);
        }
        // If another thread swaps uiState between getValue and compareAndSet, the swap fails and
        // the copy is rebuilt from the newer value. A concurrent remove result or content response
        // is therefore not overwritten.
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object currentValue;
        // Retry until the state is swapped atomically
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(currentValue, ((PageState) currentValue).copy(ShortsEvent.USER_ADD_CONTENT_RESPONSE_RECEIVED,
                ((PageState) currentValue).getContentDataApiState(), ((PageState) currentValue).getFollowedContentApiState(),
                ((PageState) currentValue).getRemoveContentUpdateState(), action, ((PageState) currentValue).getContentDetailApiState())));
    }

    @Override
    public final void onRemoveContentResult(AppUtils action)
    {
        // Mirror of onAddContentResult with the flag cleared. The action goes to the fourth slot,
        // and the add and detail slots carry over.
        ContentSuccess successState;
        if (action instanceof ContentSuccess) {
            successState = (ContentSuccess) action;
        } else {
            successState = null;
        }
        ContentActions viewState;
        if (successState != null) {
            viewState = successState.getViewState();
        } else {
            viewState = null;
        }
        ShortPageViewData shortPage = null;
        if (viewState instanceof ShortPageViewData) {
            shortPage = (ShortPageViewData) viewState;
        }
        if (shortPage != null) {
            shortPage.setFollowed(false);
        }
        kotlinx.coroutines.flow.MutableStateFlow stateFlow;
        Object currentValue;
        // Retry until the state is swapped atomically
        do {
            stateFlow = this.uiState;
            currentValue = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(currentValue, ((PageState) currentValue).copy(ShortsEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
                ((PageState) currentValue).getContentDataApiState(), ((PageState) currentValue).getFollowedContentApiState(),
                action, ((PageState) currentValue).getAddUserContentUpdateState(), ((PageState) currentValue).getContentDetailApiState())));
    }

    @Override
    public final void reloadContent()
    {
        // Same path as a direct loadPageContent call: it launches work and returns before any
        // content arrives.
        loadPageContent();
    }

    public final ShortPageListViewData getContentState()
    {
        // The first call runs the lazy initializer, and later calls return the cached value; the
        // result is cast to ShortPageListViewData.
        return (ShortPageListViewData) contentState.getValue();
    }

    public final void loadPageContent()
    {
        // Read once into a local, so the checks and the switch all see one value even if
        // currentPage is replaced meanwhile.
        SourcePage sourcePage = this.currentPage;
        if (sourcePage != null) {
            AppScreen screen = sourcePage.getSource();
            if (screen != null) {
                // The loader depends on the page the shorts were opened from
                switch (screen) {
                    case HOME_PAGE:
                        // HOME_PAGE loads through ContentListFetcher, which gets this ViewModel as
                        // its only argument. The coroutine runs in viewModelScope, so it is
                        // cancelled when the ViewModel is cleared.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> new ContentListFetcher(this).fetch((kotlin.coroutines.Continuation) continuation), 3);
                        return;
                    case DETAILS_PAGE:
                    // DETAILS_PAGE and PLAYER_PAGE share the ContentDetailFetcher path.
                    case PLAYER_PAGE:
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> new ContentDetailFetcher(this).fetch((kotlin.coroutines.Continuation) continuation), 3);
                        return;
                    default:
                        // Any other source only reports the unexpected branch; no request starts
                        // and uiState is left as it was.
                        Logger.reportUnexpectedBranch();
                        return;
                }
            }
        }
    }
}
