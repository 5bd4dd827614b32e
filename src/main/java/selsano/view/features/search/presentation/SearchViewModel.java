/*
 * Backs the search page on top of BaseContentViewModel, which receives the preferences, holder,
 * bridge, tracker and saved state. Construction reads the token flag once, seeds the page state
 * with INITIAL and InitialState.INSTANCE, starts a content refresh only when a token exists, and
 * then builds the list of content kinds. Search history is read from the stored "search" string
 * set on every call. The add, remove and reload callbacks from the base class do nothing here.
 */
package selsano.view.features.search.presentation;

import androidx.room.v_2;

import app.galvanix.stream.LoadingState;

import app.analytics.TypedHolder;
import app.callbacks.AppLogger;
import app.callbacks.SavedState;
import a.AppUtils;
import app.content.ContainerKind;
import app.feed2.BaseContentViewModel;
import app.prefs.PreferencesStorage;
import app.search.InitialState;
import app.sections.AnalyticsTracker;

import gl.j_2;

import flow.ReadOnlyStateFlow;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SearchViewModel extends BaseContentViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final String contentTypes;
    public final boolean hasToken;
    public final AppLogger searchSource;
    public final PreferencesStorage prefs;
    public final MutableStateFlow state;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow uiStateFlow;
    /** Read by SearchFragment: while set, incoming results are not shown. */
    public boolean isNavigated;

    public SearchViewModel(PreferencesStorage preferencesStorage, TypedHolder typedHolder, v_2 analyticsBridge, SavedState savedState, AnalyticsTracker analyticsTracker, AppLogger appLogger) {
        super(analyticsBridge, typedHolder, preferencesStorage, analyticsTracker, savedState);
        this.prefs = preferencesStorage;
        this.analyticsTracker = analyticsTracker;
        this.searchSource = appLogger;
        this.state = StateFlowKt.MutableStateFlow(new LoadingState(null, 3));
        // Read once at construction, so later token changes neither update hasToken nor start a
        // refresh.
        boolean hasToken = preferencesStorage.hasToken();
        this.hasToken = hasToken;
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(SearchState.INITIAL, InitialState.INSTANCE, null, null, null, null, null));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
        if (hasToken) {
            // Runs after uiState is set but before contentTypes is assigned below, so contentTypes
            // is still null during this call.
            refreshContent("SearchFragment", true);
        }
        // Joins every ContainerKind entry, each by its name, with "," between them.
        this.contentTypes = j_2.Q(ContainerKind.getEntries(), ",", null, null, null, 30);
    }

    public final AnalyticsTracker getAnalyticsTracker() {
        return this.analyticsTracker;
    }

    @Override // app.feed2.BaseContentViewModel
    public final MutableStateFlow getState() {
        return this.state;
    }

    /**
     * Left empty, so add and remove results change no state in this class.
     */
    @Override // app.feed2.BaseContentViewModel
    public final void onAddContentResult(AppUtils result) {
    }

    @Override // app.feed2.BaseContentViewModel
    public final void onRemoveContentResult(AppUtils result) {
    }

    @Override // app.feed2.BaseContentViewModel
    public final void reloadContent() {
    }

    /**
     * Only INITIAL is set in this class, and the other states are not emitted here.
     */
    public enum SearchState {
        INITIAL,
        USER_FOLLOWED_CONTENTS_RESPONSE_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        SEARCH
    }

    /**
     * Reads the string set stored under the "search" key. No stored set yields an empty list.
     */
    public final List<String> getSearchHistory() {
        Set<String> stringSet = this.prefs.prefs.getStringSet("search", Collections.emptySet());
        // Guards a null from getStringSet. The result is a new list in the set's iteration order,
        // not a sorted or time-ordered history.
        return stringSet != null ? CollectionsKt.toList(stringSet) : Collections.emptyList();
    }

    /** The stored queries, as ViewCallbackLambda kind 4 lists them. */
    public final List<String> items() {
        return getSearchHistory();
    }
}
