/*
 * Builds the coroutine block that loads a show's detail. On failure it publishes an ErrorState. On
 * success it picks the list source and search category from the response, awaits fetchLastContent
 * when the response has the episode or trailer flag, and only then publishes the detail. The
 * last-content update therefore always lands before SHOW_DETAIL_RECEIVED.
 */
package selsano.view.features.seriesdetail.presentation

import extensions.hasFlag
import extensions.isTrue
import app.content.ListType
import app.content.SearchCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.data.DataRepository as ShowDetailRepositoryImpl
import result.Failure
import result.Success
import app.result2.ErrorState
import showdetail.ShowDetailUiModel
import app.model2.DynamicFilterType

/**
 * Loads the show detail, then its latest episode or trailer, and publishes both to the page state.
 */
fun loadShowDetail(viewModel: SeriesDetailViewModel, showId: String): suspend CoroutineScope.() -> Unit = {
    val pageState = viewModel.mutablePageState
    val result = (viewModel.getShowDetailUseCase.repository as ShowDetailRepositoryImpl)
        .fetchShowDetail(viewModel.loadingState, showId, "SeriesDetailFragment", true)
    when (result) {
        is Failure -> pageState.update {
            it.copy(
                pageState = SeriesDetailViewModel.PageStatus.SHOW_DETAIL_RECEIVED,
                showDetailApiState = ErrorState(result.error),
            )
        }
        is Success -> {
            val response = result.data as app.result2.PlayerPageUiModel?
            val listType = response?.data?.show?.program?.listType
            // Any listType other than LATEST's, null included, selects ARCHIVE.
            val source = if (listType != ListType.LATEST.type) ListType.ARCHIVE else ListType.LATEST
            val contentType = response?.data?.show?.program?.contentType
            var category = SearchCategory.PROGRAMS
            // Only the PROGRAMS type keeps PROGRAMS; a null or other contentType becomes SERIES.
            if (contentType != category.type) {
                category = SearchCategory.SERIES
            }
            // Episodes take precedence over trailers.
            if ((response?.hasFlag("HasEpisode")).isTrue()) {
                // If neither flag is set, no last-content request is made and lastContentApiState
                // keeps its earlier value.
                viewModel.fetchLastContent(showId, source, DynamicFilterType.EPISODES, category)
            } else if ((response?.hasFlag("HasFragman")).isTrue()) {
                viewModel.fetchLastContent(showId, source, DynamicFilterType.TRAILERS, category)
            }
            // Sent only after any last-content request has finished, because fetchLastContent
            // suspends until it is done.
            pageState.update {
                it.copy(
                    pageState = SeriesDetailViewModel.PageStatus.SHOW_DETAIL_RECEIVED,
                    showDetailApiState = ShowDetailUiModel(response),
                )
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
