/*
 * Holds the continue-watching page state along with the static helpers its fragment uses to narrow
 * and order items. The page state is a PageState holding the last event and the last removal
 * result. It lives in uiState and is exposed read-only through uiStateFlow. onRemoveContentResult
 * and reloadContent both change it only through updateState, which swaps it atomically.
 * filterByType and sortItems take everything they need as arguments, and callers pass them the
 * filter state's items and the fragment's sort order.
 */
package selsano.view.features.library.presentation.continuewatching;

import androidx.room.v_2;

import app.sections.AnalyticsTracker;


import a.AppUtils;

import app.feed2.BaseContentViewModel;
import app.feed2.ContinueWatchingConfig;

import analytics.datalayer.DataLayerHelper;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import flow.ReadOnlyStateFlow;

import selsano.view.R;

import logging.Logger;

import app.analytics.TypedHolder;

import app.model2.ResultUiModel;

import app.prefs.PreferencesStorage;

import app.callbacks.SavedState;

import app.listing.OrderedComparator;

import java.util.ArrayList;
import java.util.List;

public final class ContinueWatchingViewModel extends BaseContentViewModel {

    public final MutableStateFlow eventFlow;

    public final MutableStateFlow uiState;

    public final ReadOnlyStateFlow uiStateFlow;

    /**
     * This starts as ALL, and selectedSort starts as NEWEST_TO_OLDEST. filterByType and sortItems
     * take their filter and sort as arguments and do not read these fields.
     */
    public ContinueWatchingFilter selectedFilter;

    public ContinueWatchingSort selectedSort;

    /**
     * The same object is also handed to the base class, and its content.items is the full list
     * that the fragment code filters.
     */
    public final AnalyticsTracker filterState;

    public enum ContinueWatchingEvent {
        INITIAL,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * filterByType matches each title, ignoring case, as a substring of an item's container self
     * path, so changing a title changes which items that filter keeps.
     */
    public enum ContinueWatchingFilter {
        ALL("Tümü"),
        SERIES("diziler"),
        TV_SHOW("programlar");

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        private final String title;

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        ContinueWatchingFilter(String str) {
            this.title = str;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public enum ContinueWatchingSort {
        NEWEST_TO_OLDEST("Yeniden Eskiye"),
        OLDEST_TO_NEWEST("Eskiye Yeniden");

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        private final String title;

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        ContinueWatchingSort(String str) {
            this.title = str;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Declaration order matters here. A tab index is used to look up both this enum and
     * ContinueWatchingFilter, so the i-th tab must pair with the i-th filter, as ALL, SERIES and
     * SHOWS do with ALL, SERIES and TV_SHOW.
     */
    public enum ContinueWatchingTab {
        ALL(R.string.all, ContinueWatchingFilter.ALL),
        SERIES(R.string.series, ContinueWatchingFilter.SERIES),
        SHOWS(R.string.shows, ContinueWatchingFilter.TV_SHOW);

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final int titleResId;
        private final ContinueWatchingFilter filterType;

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        ContinueWatchingTab(int i, ContinueWatchingFilter continueWatchingFilter) {
            this.titleResId = i;
            this.filterType = continueWatchingFilter;
        }

        public final ContinueWatchingFilter getFilterType() {
            return this.filterType;
        }

        public final int getTitleResId() {
            return this.titleResId;
        }
    }

    public ContinueWatchingViewModel(v_2 analyticsEventLogger, TypedHolder getMenuIdStrategy, PreferencesStorage userPreferences, AnalyticsTracker filterState, SavedState savedState) {
        super(analyticsEventLogger, getMenuIdStrategy, userPreferences, filterState, savedState);
        this.filterState = filterState;
        this.eventFlow = DataLayerHelper.createStateFlow(null, 3);
        // The removal slot starts as ContinueWatchingConfig.DEFAULT, so an updateState call with a
        // null result before any removal keeps DEFAULT.
        this.uiState = StateFlowKt.MutableStateFlow(new PageState(ContinueWatchingEvent.INITIAL, ContinueWatchingConfig.DEFAULT));
        this.uiStateFlow = new ReadOnlyStateFlow(this.uiState);
        this.selectedFilter = ContinueWatchingFilter.ALL;
        this.selectedSort = ContinueWatchingSort.NEWEST_TO_OLDEST;
    }

    /**
     * sortedWith returns a new list and leaves the input as it was. The two orders differ only in
     * the argument given to OrderedComparator, and a null sortType makes the switch throw
     * NullPointerException.
     */
    public static List sortItems(List list, ContinueWatchingSort sortType) {
        switch (sortType) {
            case NEWEST_TO_OLDEST:
                return CollectionsKt.sortedWith(list, new OrderedComparator(1));
            case OLDEST_TO_NEWEST:
                return CollectionsKt.sortedWith(list, new OrderedComparator(0));
            default:
                Logger.logUnreachable();
                return null;
        }
    }

    /**
     * Add results leave the page state unchanged; only removal results go through updateState.
     */
    @Override
    public final void onAddContentResult(AppUtils result) {
    }

    /**
     * ALL returns the very same list instance. Any other filter builds a new list of the items
     * whose path contains the filter title, ignoring case. For example, a path containing
     * "Diziler" is kept for SERIES, while a null path becomes empty and is kept only by ALL.
     */
    public static List filterByType(List list, ContinueWatchingFilter filterType) {
        if (filterType == ContinueWatchingFilter.ALL) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            String str = ((ResultUiModel) obj).getContainerSelfPath();
            if (str == null) {
                str = "";
            }
            if (kotlin.text.StringsKt.contains(str, filterType.getTitle(), true)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final AnalyticsTracker getFilterState() {
        return this.filterState;
    }

    @Override
    public final MutableStateFlow getState() {
        return this.eventFlow;
    }

    /**
     * If result is null, the earlier removal result stays in the state and only the event changes.
     */
    @Override
    public final void onRemoveContentResult(AppUtils result) {
        updateState(ContinueWatchingEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, result);
    }

    /**
     * Passing null resets the event but keeps the stored removal result, so a state of
     * (USER_REMOVE_CONTENT_RESPONSE_RECEIVED, R) becomes (INITIAL, R).
     */
    @Override
    public final void reloadContent() {
        updateState(ContinueWatchingEvent.INITIAL, null);
    }

    /**
     * compareAndSet compares by equals. If another thread changes uiState between the read and the
     * set, the loop reads the newer value and builds the PageState from it again.
     */
    public final void updateState(ContinueWatchingEvent event, AppUtils result) {
        MutableStateFlow stateFlow;
        Object current;
        AppUtils appUtils;
        // Retries until the state is swapped atomically; a null result keeps the previous one.
        do {
            stateFlow = this.uiState;
            current = stateFlow.getValue();
            PageState pageState = (PageState) current;
            if (result == null) {
                appUtils = pageState.getRemoveContentUpdateState();
            } else {
                appUtils = result;
            }
        } while (!stateFlow.compareAndSet(current, new PageState(event, appUtils)));
    }
}
