package selsano.view.features.seriesdetail.presentation

import app.sections.AnalyticsTracker
import androidx.room.v_2
import app.analytics.TypedHolder
import app.feed2.BaseContentViewModel
import content.NotRequestedUiState
import extensions.orFalse
import app.videoplayer.ContentSource
import app.content.SearchCategory
import app.content.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import loading.createLoadingState
import repository.LastContentRepositoryImpl
import result.Failure
import result.Success
import app.callbacks.SavedState
import series.SeriesDetailRequestSource
import app.result2.Idle
import selsano.view.features.seriesdetail.presentation.SeriesDetailStateMap
import app.prefs.PreferencesStorage
import uimodel.ContentItem
import uimodel.ContentListParams
import app.model2.DynamicFilterType
import uimodel.ErrorUiState
import uimodel.FollowStatusIdle
import uimodel.InitialUiState
import app.model2.LastContentUiModel
import app.model2.LoadedUiState
import usecase.GetLastContentUseCase
import usecase.GetShowDetailUseCase
import app.content.ListType
import usercontent.UserContentManager

/**
 * Dizi / belgesel detay ekranı için ViewModel.
 */
class SeriesDetailViewModel(
    private val preferencesStorage: PreferencesStorage,
    private val getLastContentUseCase: GetLastContentUseCase,
    val getShowDetailUseCase: GetShowDetailUseCase,
    typedHolder: TypedHolder,
    database: v_2,
    savedState: SavedState,
    private val analyticsTracker: AnalyticsTracker,
    private val detailSavedState: SavedState,
    userContentManager: UserContentManager,
) : BaseContentViewModel(database, typedHolder, preferencesStorage, userContentManager, savedState) {

    var isFollowStatusUpdated = false

    /**
     * The show detail loader reuses this loading state for its own fetch.
     */
    override val loadingState = createLoadingState(null, 3)

    /**
     * Starts at INITIAL. Each API state stays a placeholder until its response arrives.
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
    val pageState: StateFlow<PageState> = mutablePageState.asStateFlow()

    override fun onAddContentResponse(state: SeriesDetailStateMap) {
        // Set pageState together with the data so observers can tell which field changed.
        mutablePageState.update {
            it.copy(pageState = PageStatus.USER_ADD_CONTENT_RESPONSE_RECEIVED, addUserContentUpdateState = state)
        }
    }

    override fun onRemoveContentResponse(state: SeriesDetailStateMap) {
        mutablePageState.update {
            it.copy(pageState = PageStatus.USER_REMOVE_CONTENT_RESPONSE_RECEIVED, removeContentUpdateState = state)
        }
    }

    /**
     * Intentionally empty. This screen does nothing on a content update.
     */
    override fun onContentUpdated() {}

    suspend fun fetchLastContent(
        showId: String,
        source: ContentSource,
        filterType: DynamicFilterType,
        category: SearchCategory,
    ) {
        val requestTag = SeriesDetailRequestSource::class.java.simpleName
        // NEW_TO_OLD with a limit of 1 asks only for the newest item.
        val params = ContentListParams(
            showId,
            filterType,
            category,
            source,
            SortOrder.NEW_TO_OLD,
            limit = 1,
            requestTag = requestTag,
        )
        // Throws ClassCastException if the repository is any other implementation.
        val result = (getLastContentUseCase.repository as LastContentRepositoryImpl)
            .fetchLastContent(params, loadingState, false)
        when (result) {
            is Failure -> mutablePageState.update {
                // A failure still sets LAST_CONTENT_URL_RECEIVED, so the observer receives a
                // status either way.
                it.copy(
                    pageState = PageStatus.LAST_CONTENT_URL_RECEIVED,
                    lastContentApiState = ErrorUiState(result.error),
                )
            }
            is Success -> mutablePageState.update { current ->
                val isEpisodes = filterType == DynamicFilterType.EPISODES
                // Both flags are false for any filter other than EPISODES or TRAILERS.
                val isTrailers = filterType == DynamicFilterType.TRAILERS
                // The url is null when the response, its data or its items are absent.
                val url = result.data?.data?.items?.let { (gl.j_2.M(it) as ContentItem?)?.url }
                current.copy(
                    pageState = PageStatus.LAST_CONTENT_URL_RECEIVED,
                    lastContentApiState = LoadedUiState(LastContentUiModel(url, isEpisodes, isTrailers)),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns the notification flag of the follow entry, not just whether the entry exists.
     * Returns false when there is no entry or the flag is null.
     */
    fun isFollowing(seriesId: String): Boolean {
        val item = userContentRepository.find(ListType.FOLLOWS, seriesId)
        return (item?.notificationEnabled).orFalse()
    }

    /**
     * Names the PageState field that the latest update changed.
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
