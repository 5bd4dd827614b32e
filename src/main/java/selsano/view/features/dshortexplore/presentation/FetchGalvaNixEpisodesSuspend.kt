package selsano.view.features.dshortexplore.presentation

import com.google.android.gms.auth.api.signin.internal.m_2
import episodes.EpisodesSuccessState
import app.model2.NetworkErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.EpisodesRequest
import result.Failure
import result.Success

/**
 * Returns a block to launch in a coroutine. Episodes are requested for the given episode and
 * category with the view model's current sortOrder.
 */
internal fun fetchGalvaNixEpisodes(
    viewModel: ExploreViewModel,
    episodeId: String,
    categoryId: String
): suspend CoroutineScope.() -> Unit = {
    val screenState = viewModel.screenState
    val result = (viewModel.galvaNixEpisodesUseCase.repository as m_2).n(
        EpisodesRequest(
            episodeId,
            viewModel.sortOrder,
            categoryId,
            viewModel.userProvider.getUserId(),
            listOf("galvanix_watch_later")
        ),
        viewModel.loadingState,
        true
    )
    when (result) {
        is Failure -> {
            // On failure the previously stored episodes are kept.
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.PageEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED,
                    galvaNixDynamicFilterApiState = NetworkErrorState(result.error)
                )
            }
        }
        is Success -> {
            // Episodes are mapped off the main thread on the Default dispatcher.
            val episodes = withContext(Dispatchers.Default) {
                viewModel.toEpisodeItems(result)
            }
            if (episodes != null) {
                // Episodes replace the earlier list rather than being appended. A null result
                // keeps the old list, but success is still reported.
                viewModel.episodes = episodes
            }
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.PageEvent.GET_D_SHORTS_EXPLORE_EPISODES_RECEIVED,
                    galvaNixDynamicFilterApiState = EpisodesSuccessState(result.data)
                )
            }
        }
    }
}
