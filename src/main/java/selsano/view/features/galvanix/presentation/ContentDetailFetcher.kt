package selsano.view.features.galvanix.presentation

import app.model2.CastFilterRequest
import app.model2.ListParams
import selsano.view.features.galvanix.presentation.ShortsViewModel.ShortsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.ContentDetailSuccess
import app.model2.NetworkErrorState
import app.result.CoroutineResults

class ContentDetailFetcher(private val viewModel: ShortsViewModel) {

    suspend fun fetch(): Unit = with(viewModel) {
        val pageType = currentPage?.url ?: ""

        // The request uses the current sortMode, sortOrder, pageNumber and pageSize.
        when (val result = dispatcher.value.getDynamicFilter(ListParams(id = pageType, type = CastFilterRequest.mapFilterType(contentType), sortMode = sortMode, sortOrder = sortOrder, pageNumber = pageNumber, pageSize = pageSize, screenName = screenName), actionFlow, true)) {
            is CoroutineResults.Success -> {
                result.data?.content?.items?.isEmpty()

                // Mapped items are appended to the same list that the content fetch fills.
                withContext(Dispatchers.Default) { mapContentDetail(result) }?.let { list -> contentState.list.addAll(list) }

                uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DETAIL_RECEIVED, contentDetailApiState = ContentDetailSuccess(result.data)) }
                // pageNumber advances by pageSize, acting as an item offset: with pageSize 20 it
                // goes from 20 to 40. The failure branch advances it too.
                this.pageNumber += pageSize
            }
            is CoroutineResults.Failure -> { uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DETAIL_RECEIVED, contentDetailApiState = NetworkErrorState(result.error)) }; this.pageNumber += pageSize }
        }
    }
}
