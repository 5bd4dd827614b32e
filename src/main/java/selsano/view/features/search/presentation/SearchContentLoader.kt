package selsano.view.features.search.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import search.SearchParams
import result.Result
import app.search.ErrorResult
import app.search.SuccessListUiModel

internal suspend fun SearchViewModel.loadSearchContent(query: String) {
        // Both branches update this same _events flow. update applies copy atomically, so the
        // other PageState fields are preserved.
        val currentUiState = _events
        when (val result = navigator.repository.search(
            SearchParams(
                query = query,
                contentTypes = contentTypes,
                tag = SearchFragment::class.java.simpleName
            ),
            isProtected,
            false
        )) {
            is Result.Error -> {
                currentUiState.update {
                    it.copy(
                        event = SearchViewModel.SearchState.SEARCH, search = ErrorResult(result.exception)
                    )
                }
            }

            is Result.Success -> {
                // Only results whose formatType is one of these three strings are kept. A success
                // can therefore still end up as an empty list, which the fragment shows as no
                // result.
                val containerTypes = listOf("SerieContainer", "TVShowContainer", "MovieContainer")
                // The filtering runs on the IO dispatcher. The state update below then runs back
                // in the caller's context.
                val filteredList = withContext(Dispatchers.IO) {
                    result.success.filter { content ->
                        content.formatType in containerTypes
                    }
                }
                _events.update {
                    it.copy(
                        event = SearchViewModel.SearchState.SEARCH,
                        search = SuccessListUiModel(filteredList)
                    )
                }
            }
        }
    }
