package selsano.view.features.search.presentation

import androidx.lifecycle.viewModelScope
import app.data.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import search.SearchParams
import result.Failure
import result.Success
import selsano.view.common.components.feature.DiscoverItemViewData
import selsano.view.common.components.feature.Follow
import selsano.view.features.discover.data.dto.response.SearchResponseDto
import app.search.ErrorResult
import app.search.SuccessListUiModel

/** Searches for the query in the view model's scope; tag names the caller for the logs. */
fun SearchViewModel.searchContent(query: String, tag: String) {
    viewModelScope.launch {
        loadSearchContent(query)
    }
}

internal suspend fun SearchViewModel.loadSearchContent(query: String) {
        // Both branches update this same uiState flow. update applies copy atomically, so the
        // other PageState fields are preserved.
        val currentUiState = uiState as MutableStateFlow<PageState>
        when (val result = (searchSource.delegate as DataRepository).fetchSearch(
            SearchParams(
                q = query,
                containerTypes = contentTypes,
                screenName = SearchFragment::class.java.simpleName
            ),
            getState(),
            false
        )) {
            is Failure -> {
                currentUiState.update {
                    it.copy(
                        event = SearchViewModel.SearchState.SEARCH, search = ErrorResult(result.error)
                    )
                }
            }

            is Success -> {
                // Only results whose contentType is one of these three strings are kept. A success
                // can therefore still end up as an empty list, which the fragment shows as no
                // result.
                val containerTypes = listOf("SerieContainer", "TVShowContainer", "MovieContainer")
                // The filtering runs on the IO dispatcher. The state update below then runs back
                // in the caller's context.
                val filteredList = withContext(Dispatchers.IO) {
                    (result.data as SearchResponseDto?)?.data?.items.orEmpty().filter { content ->
                        content.contentType in containerTypes
                    }.map { item ->
                        // The poster is the file whose section is "vr-poster"; "0x0" asks for a
                        // 300 wide image.
                        val poster = item.files?.firstOrNull { it.metaData?.section == "vr-poster" }?.url
                        DiscoverItemViewData(
                            item.id ?: "",
                            item.title ?: "",
                            poster?.replace("0x0", "300x0") ?: "",
                            Follow(item.id?.let { analyticsTracker.followList.contains(it) } == true),
                            item.url,
                            {},
                            { _, _ -> }
                        )
                    }
                }
                currentUiState.update {
                    it.copy(
                        event = SearchViewModel.SearchState.SEARCH,
                        search = SuccessListUiModel(filteredList)
                    )
                }
            }
        }
    }
