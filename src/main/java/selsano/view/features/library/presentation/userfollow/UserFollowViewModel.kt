/*
 * Holds the follow screen's state: a page-state flow recording the last event and remove-content
 * response, plus current and archived follow lists. The lists are filled at construction from the
 * tracker's FOLLOWS content and are later overwritten by the fragment's loadFollows.
 * Remove-content callbacks and reloads both pass through updateState, and the fragment reloads on
 * each emitted state.
 */
package selsano.view.features.library.presentation.userfollow

import app.analytics.TypedHolder
import androidx.annotation.StringRes
import androidx.room.v_2
import app.feed2.BaseContentViewModel
import analytics.datalayer.DataLayerHelper
import app.feed2.ContinueWatchingConfig
import selsano.view.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.model2.ResultUiModel
import app.prefs.PreferencesStorage
import a.AppUtils
import app.sections.AnalyticsTracker
import app.sections.ListFilter
import app.callbacks.SavedState

class UserFollowViewModel(
    application: v_2,
    contentRepository: TypedHolder,
    preferencesStorage: PreferencesStorage,
    tracker: AnalyticsTracker,
    savedStateHandle: SavedState,
) :
    BaseContentViewModel(application, contentRepository, preferencesStorage, tracker, savedStateHandle) {

    private val stateFlow = DataLayerHelper.createStateFlow()
    override fun getState() = stateFlow

    private val pageStateFlow =
        MutableStateFlow(PageState(UiEvent.INITIAL, ContinueWatchingConfig))
    val uiState: StateFlow<PageState> = pageStateFlow.asStateFlow()
    @JvmField
    var archivedItems: List<ResultUiModel>
    @JvmField
    var currentItems: List<ResultUiModel>

    init {
        // The lazy value is read on the next line and cached, so the tracker is queried once
        // during construction.
        val followItems by lazy { tracker.getContent(ListFilter.FOLLOWS).objects.filterIsInstance<ResultUiModel>() }
        archivedItems = filterByType(followItems, FilterType.ARCHIVED)
        currentItems = filterByType(followItems, FilterType.CURRENT)
    }

    enum class UiEvent {
        INITIAL,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED
    }
    
    /**
     * Each title is compared exactly with ancestor ixNameUser values in filterByType; ALL returns
     * before any comparison.
     */
    enum class FilterType(var title: String) {
        ALL("All"),
        SERIES("diziler"),
        SHOW("programlar"),
        MOVIE("sinemalar"),
        CURRENT("guncel"),
        ARCHIVED("arsiv")
    }

    /**
     * Declaration order fixes tab positions, which the fragment uses as indexes into entries.
     */
    enum class TabType(
        @StringRes val titleResId: Int,
        val filterType: FilterType
    ) {
        ALL(R.string.all, FilterType.ALL),
        SERIES(R.string.series, FilterType.SERIES),
        SHOWS(R.string.shows, FilterType.SHOW),
        MOVIES(R.string.movies, FilterType.MOVIE)
    }

    companion object {
        // ALL keeps every item; other types keep items having an ancestor named like the filter's title.
        @JvmStatic
        fun filterByType(list: List<ResultUiModel>, filterType: FilterType): List<ResultUiModel> =
            if (filterType == FilterType.ALL) list else
                list.filter { it.ancestors?.any { it1 -> it1.ixNameUser == filterType.title } == true }
    }

    /**
     * Add-content results leave the page state unchanged.
     */
    override fun onAddContentResult(response: AppUtils) {}

    override fun onRemoveContentResult(response: AppUtils) =
        updateState(UiEvent.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, response)

    /**
     * Passing null keeps the previous response; when the state is already INITIAL with that
     * response, the flow sees an equal value and emits nothing.
     */
    override fun reloadContent() = updateState(UiEvent.INITIAL, null)

    /**
     * copy swaps in the event and keeps the old response when removeUpdate is null, so a stored
     * response is never cleared.
     */
    fun updateState(event: UiEvent, removeUpdate: AppUtils?) =
        pageStateFlow.update { it.copy(event, removeUpdate ?: it.removeContentUpdateState) }
}
