/*
 * Owns the detail page's state in mutablePageState and exposes it read-only as pageState.
 * loadShowDetail and fetchLastContent write their results there, and so do the add and remove
 * hooks of the base class. Each write sets a PageStatus naming which field just changed, and the
 * fragment reacts to that. isFollowing answers from the base class's follow list.
 */
package selsano.view.features.seriesdetail.presentation

import app.sections.AnalyticsTracker
import androidx.room.v_2
import app.analytics.TypedHolder
import app.feed2.BaseContentViewModel
import content.NotRequestedUiState
import extensions.isTrue
import app.content.SearchCategory
import app.content.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import analytics.datalayer.DataLayerHelper
import selsano.view.features.home.data.dto.DynamicFilterResponse
import result.Failure
import result.Success
import app.callbacks.SavedState
import app.result2.Idle
import selsano.view.features.seriesdetail.presentation.SeriesDetailStateMap
import app.prefs.PreferencesStorage
import app.model2.ListParams
import app.model2.DynamicFilterType
import app.model2.SubmitErrorState as ErrorUiState
import uimodel.FollowStatusIdle
import app.compat.DelegatingHandler
import uimodel.InitialUiState
import app.model2.LastContentUiModel
import app.model2.LoadedUiState
import messaging.support.ValueHolder
import app.videoplayer.ContentSource as GetShowDetailUseCase
import app.content.ListType

/**
 * Dizi / belgesel detay ekranı için ViewModel.
 */
class SeriesDetailViewModel(
    private val preferencesStorage: PreferencesStorage,
    private val getLastContentUseCase: ValueHolder,
    val getShowDetailUseCase: GetShowDetailUseCase,
    typedHolder: TypedHolder,
    database: v_2,
    savedState: SavedState,
    val followStatusUseCase: DelegatingHandler,
    private val detailSavedState: SavedState,
    userContentManager: AnalyticsTracker,
) : BaseContentViewModel(database, typedHolder, preferencesStorage, userContentManager, savedState) {

    var isFollowStatusUpdated = false

    /** The sign-in state the follow button checks (SeriesDetailClickListener). */
    @JvmField val authRepository: PreferencesStorage = preferencesStorage

    /** Set once the series page has asked for its interstitial ad, so a repeat bind asks no more. */
    var interstitialShown = false

    /**
     * Passed as the loading flow to both the show-detail and the last-content requests, and
     * returned by getState.
     */
    @Suppress("UNCHECKED_CAST")
    val loadingState = DataLayerHelper.createStateFlow(null, 3) as MutableStateFlow<Any?>

    override fun getState() = loadingState

    /**
     * Every result field starts idle or not-requested under PageStatus.INITIAL.
     */
    val mutablePageState = MutableStateFlow(
        PageState(
            PageStatus.INITIAL,
            Idle,
            InitialUiState,
            NotRequestedUiState,
            NotRequestedUiState,
            FollowStatusIdle,
        )
    )
    /**
     * Read-only view for observers; writers go through mutablePageState.
     */
    val pageState: StateFlow<PageState> = mutablePageState.asStateFlow()

    /**
     * Only addUserContentUpdateState changes; the status tells the observer which field to read.
     */
    override fun onAddContentResult(state: SeriesDetailStateMap) {
        mutablePageState.update {
            it.copy(pageState = PageStatus.USER_ADD_CONTENT_RESPONSE_RECEIVED, addUserContentUpdateState = state)
        }
    }

    override fun onRemoveContentResult(state: SeriesDetailStateMap) {
        mutablePageState.update {
            it.copy(pageState = PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, removeContentUpdateState = state)
        }
    }

    override fun reloadContent() {}

    /**
     * Asks for one item, newest first, so the first widget's URL is the latest episode or trailer.
     * The flags come from filterType: for example, EPISODES gives isEpisode true and isTrailer
     * false. Null data or an empty widget list gives a null URL, which the fragment shows as
     * coming soon.
     */
    suspend fun fetchLastContent(
        showId: String,
        source: ListType,
        filterType: DynamicFilterType,
        category: SearchCategory,
    ) {
        val requestTag = "SeriesDetailRequestSource"
        val params = ListParams(
            showId,
            filterType,
            category,
            source,
            SortOrder.NEW_TO_OLD,
            top = 1,
            screenName = requestTag,
        )
        // The repository (kind 10) asks the dynamic filter endpoint.
        val result = getLastContentUseCase.invoke(params, loadingState, false)
        // Both outcomes set LAST_CONTENT_URL_RECEIVED; only the content of lastContentApiState
        // differs.
        when (result) {
            is Failure -> mutablePageState.update {
                it.copy(
                    pageState = PageStatus.LAST_CONTENT_URL_RECEIVED,
                    lastContentApiState = ErrorUiState(result.error),
                )
            }
            is Success -> mutablePageState.update { current ->
                val isEpisodes = filterType == DynamicFilterType.EPISODES
                val isTrailers = filterType == DynamicFilterType.TRAILERS
                val url = (result.data as app.model2.CastFilterRequest?)?.filterData?.widgetData?.firstOrNull()?.url
                current.copy(
                    pageState = PageStatus.LAST_CONTENT_URL_RECEIVED,
                    lastContentApiState = LoadedUiState(LastContentUiModel(isEpisodes, isTrailers, url)),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the first match by id. A missing item or a null flag counts as not following.
     */
    fun isFollowing(seriesId: String): Boolean {
        val item = filterState.followList.objects.firstOrNull { it.id == seriesId }
        return (item?.followSeriesAndTvShows).isTrue()
    }

    /**
     * Tells the fragment which PageState field the last update changed; LEAVED_PAGE is set by the
     * fragment when its view is destroyed.
     */
    enum class PageStatus {
        INITIAL,
        SHOW_DETAIL_RECEIVED,
        LAST_CONTENT_URL_RECEIVED,
        USER_ADD_CONTENT_RESPONSE_RECEIVED,
        USER_REMOVE_CONTENT_RESPONSE_RECEIVED,
        UPDATE_FOLLOW_STATUS_RESPONSE_RECEIVED,
        LEAVED_PAGE,
    }
}
