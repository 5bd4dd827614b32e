/*
 * Builds a suspend block that requests the episodes of a page, using the view model's sort order,
 * the device's Android id and a fixed list holding "galvanix_watch_later". The block writes into
 * the view model's uiState by casting it to a MutableStateFlow of PageState. Both failure and
 * success mark the page state as episodes received and keep the other slots through copy. Only on
 * success are the widgets turned into episode cells on the Default dispatcher and stored in
 * viewModel.items.
 */
package selsano.view.features.dshortexplore.presentation

import app.model2.DynamicFilterDataUiModel
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import com.google.android.gms.auth.api.signin.internal.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.DynamicFilterRequest
import result.Failure
import result.Success
import selsano.view.common.components.feature.EpisodeItemViewData
import selsano.view.features.home.data.dto.WidgetData

/**
 * Returns a block to launch in a coroutine. The episodes under the given page are requested with
 * the view model's current sort order.
 */
internal fun fetchGalvaNixEpisodes(
    viewModel: ExploreViewModel,
    episodeId: String,
    categoryId: String
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val screenState = viewModel.uiState as kotlinx.coroutines.flow.MutableStateFlow<PageState>
    val result = (viewModel.database2.delegate as m_2).n(
        DynamicFilterRequest(
            episodeId,
            viewModel.sortOrder,
            categoryId,
            viewModel.deviceIdentity.androidId,
            listOf("galvanix_watch_later")
        ),
        viewModel.loadingFlow,
        true
    )
    when (result) {
        is Failure -> {
            // On failure, the filter slot holds the error and viewModel.items keeps its old value.
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED,
                    galvaNixDynamicFilterApiState = NetworkErrorState(result.error)
                )
            }
        }
        is Success -> {
            val episodes = withContext(Dispatchers.Default) {
                toEpisodeItems(result.data as DynamicFilterDataUiModel?, viewModel.selectedIndex)
            }
            // A null conversion, from missing data or widgets, keeps the old items, yet the state
            // below still reports success.
            if (episodes != null) {
                viewModel.items = episodes
            }
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED,
                    galvaNixDynamicFilterApiState = UiSuccess(result.data)
                )
            }
        }
        else -> {}
    }
}

/**
 * One cell per widget, in the answer's order: its episode number, whether it is the selected one,
 * and whether it needs an ad (ads enabled and not unlocked with a coin).
 */
private fun toEpisodeItems(data: DynamicFilterDataUiModel?, selectedEpisode: Int): List<EpisodeItemViewData>? =
    data?.widgetData?.filterIsInstance<WidgetData>()?.map { widget ->
        val properties = widget.properties.orEmpty()
        // The ad flag is read from the first selectValues entry, while isCoinUnlocked is read from
        // the property's own value. Either flag is false if missing.
        val enableAds = properties.find { it.ixName == "enableAds" }?.selectValues?.firstOrNull()?.value
            ?.equals("true", ignoreCase = true) ?: false
        val isCoinUnlocked = properties.find { it.ixName == "isCoinUnlocked" }?.value
            ?.equals("true", ignoreCase = true) ?: false
        // For example, episodeNumber 3 with selectedIndex 3, enableAds "TRUE" and isCoinUnlocked
        // "false" gives a cell that is selected and needs an ad. A missing number becomes 0.
        val number = widget.episodeNumber ?: 0
        EpisodeItemViewData(number, number == selectedEpisode, enableAds && !isCoinUnlocked)
    }
