/*
 * Keeps the watch-later page state and the filter and sort rules that the fragment applies to
 * saved items. Both content-removal results and reloads go through updatePageState. It swaps the
 * status in pageState and keeps the last non-null removal result, and the fragment reloads on each
 * new value. filterItemsByCategory and sortItems return lists without changing their input.
 * watchLaterItems is a mutable copy of the saved list, taken on first access, and removals edit
 * it.
 */
package selsano.view.features.library.presentation.watchlater

import app.analytics.TypedHolder
import androidx.room.v_2
import app.callbacks.SavedState
import app.feed2.BaseContentViewModel
import app.feed2.ContentSuccess
import app.feed2.ContinueWatchingConfig
import analytics.datalayer.DataLayerHelper
import selsano.view.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.listing.OrderedComparator
import app.model2.ResultUiModel
import app.prefs.PreferencesStorage
import app.sections.AnalyticsTracker
import app.sections.ListFilter
import a.AppUtils

internal class WatchLaterViewModel(
    database: v_2,
    holder: TypedHolder,
    preferences: PreferencesStorage,
    filterState: AnalyticsTracker,
    savedState: SavedState,
) : BaseContentViewModel(database, holder, preferences, filterState, savedState) {

    val loadingFlow = DataLayerHelper.createStateFlow(null, 3)

    override fun getState() = loadingFlow

    /**
     * Starts at INITIAL, with ContinueWatchingConfig as the removal state until a removal result
     * arrives.
     */
    private val _pageState = MutableStateFlow(
        PageState(
            pageState = PageStatus.INITIAL,
            removeContentUpdateState = ContinueWatchingConfig,
        ),
    )
    val pageState = _pageState.asStateFlow()

    /**
     * Read only when a removal result re-filters watchLaterItems; these are separate from the
     * fragment's own tab and sort fields.
     */
    var selectedFilter = ContentFilter.ALL
    var sortOrder = SortOrder.NEWEST_TO_OLDEST

    /**
     * Copied on first access, so later changes to the saved source do not appear here; removals
     * edit this copy.
     */
    val watchLaterItems by lazy {
        filterState.getContent(ListFilter.SAVED).objects.filterIsInstance<ResultUiModel>().toMutableList()
    }

    /**
     * A non-ALL filter keeps an item when any ancestor's ixNameUser equals the filter title. Items
     * with null ancestors are dropped, and ALL returns the input list itself.
     */
    fun filterItemsByCategory(items: List<ResultUiModel>, filter: ContentFilter): List<ResultUiModel> {
        return when (filter) {
            ContentFilter.ALL -> {
                items
            }
            ContentFilter.EPISODES -> {
                items.filter {
                    it.ancestors?.firstOrNull { it.ixNameUser == ContentFilter.EPISODES.title } != null
                }
            }
            ContentFilter.TRAILERS -> {
                items.filter {
                    it.ancestors?.firstOrNull { it.ixNameUser == ContentFilter.TRAILERS.title } != null
                }
            }
            ContentFilter.SPECIAL_CLIPS -> {
                items.filter {
                    it.ancestors?.firstOrNull { it.ixNameUser == ContentFilter.SPECIAL_CLIPS.title } != null
                }
            }
        }
    }

    /**
     * sortedWith returns a new list and leaves items untouched; equal elements keep their relative
     * order because the sort is stable.
     */
    fun sortItems(items: List<ResultUiModel>, order: SortOrder): List<ResultUiModel> {
        return when (order) {
            SortOrder.NEWEST_TO_OLDEST -> items.sortedWith(OrderedComparator(1))
            SortOrder.OLDEST_TO_NEWEST -> items.sortedWith(OrderedComparator(0))
        }
    }

    override fun onAddContentResult(result: AppUtils) {
    }

    override fun onRemoveContentResult(result: AppUtils) {
        when (result) {
            // remove the content from the saved list
            is ContentSuccess -> {
                // Blank or missing ids are skipped; otherwise every entry with that id is removed,
                // duplicates included.
                result.viewState?.id?.takeIf { it.isNotEmpty() }?.run {
                    watchLaterItems.removeAll { content -> content.id == this }
                    sortItems(filterItemsByCategory(watchLaterItems, selectedFilter), sortOrder)
                }
            }
            else -> Unit
        }
        // Runs for failed results too, recording the result in pageState.
        updatePageState(
            PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
            result,
        )
    }

    override fun reloadContent() {
        // Passing null resets only the status and keeps the previous removal result.
        updatePageState(
            PageStatus.INITIAL,
            null,
        )
    }

    private fun updatePageState(
        status: PageStatus,
        updateState: AppUtils?,
    ) {
        // update applies the copy atomically, so concurrent calls do not lose each other's change.
        _pageState.update {
            it.copy(
                pageState = status,
                removeContentUpdateState = updateState ?: it.removeContentUpdateState,
            )
        }
    }

    enum class PageStatus {
        INITIAL,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
    }

    /**
     * Declaration order fixes the tab index: position n picks ContentTab.entries[n] and, in the
     * fragment, ContentFilter.entries[n], and the two line up in this order.
     */
    enum class ContentTab(val titleResId: Int, val filterType: ContentFilter) {
        ALL(R.string.all, ContentFilter.ALL),
        EPISODES(R.string.episodes, ContentFilter.EPISODES),
        TRAILERS(R.string.trailers, ContentFilter.TRAILERS),
        SPECIAL_CONTENT(R.string.special_content, ContentFilter.SPECIAL_CLIPS),
    }

    /**
     * title is matched against each ancestor's ixNameUser; the ALL title is never compared because
     * ALL skips filtering.
     */
    enum class ContentFilter(val title: String) {
        ALL("All"),
        EPISODES("bolumler"),
        TRAILERS("fragmanlar"),
        SPECIAL_CLIPS("ozel-klipler"),
    }

    /**
     * title serves as both the dropdown label and the value, which the fragment maps back to the
     * order.
     */
    enum class SortOrder(val title: String) {
        NEWEST_TO_OLDEST("Yeniden Eskiye"),
        OLDEST_TO_NEWEST("Eskiden Yeniye"),
    }
}
