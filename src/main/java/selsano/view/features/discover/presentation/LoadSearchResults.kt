package selsano.view.features.discover.presentation

import app.content.SearchCategory
import selsano.view.features.discover.presentation.DiscoverViewModel.DiscoverEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import outcome.Either
import search.SearchParams
import searchcell.CellFailure
import searchcell.CellSuccess

internal suspend fun DiscoverViewModel.loadSearchResults( contentTypes: String?) {
    val params = SearchParams(q=searchText, containerTypes =  contentTypes , screenName = screenName)
    val result = searchUseCase.repository.fetchSearch(params, loadingState, false)
    // Read once, so the event and container type come from the same category even if `contentType`
    // changes during the fetch.
    val category = contentType
    // Any category other than `PROGRAMS` reports `SEARCH_SERIES`.
    val event = if (category == SearchCategory.PROGRAMS) DiscoverEvent.SEARCH_PROGRAMS else DiscoverEvent.SEARCH_SERIES
    when (result){
        is Either.Failure -> {
            state.update {
                it.copy(
                    event = event,
                    search = CellFailure(throwable = result.error)
                )
            }
        }

        is Either.Success -> {
            val contentContainerType: String = when (category) {
                SearchCategory.SERIES, SearchCategory.PROGRAMS -> contentType.getContainerType().name
            }

            // Builds the cells on the `Default` dispatcher, off the caller's thread.
            val cells = withContext(Dispatchers.Default) {
                // `this@loadSearchResults` passes the view model, not the coroutine scope of
                // `withContext`.
                result.data.movieUiModel.generateClicks(contentContainerType,this@loadSearchResults)
            }

            state.update {
                it.copy(
                    event = event,
                    search = CellSuccess(data =  cells)
                )
            }
        }
    }
}
