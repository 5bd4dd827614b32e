package selsano.view.features.galvanix.presentation

import selsano.view.features.galvanix.presentation.ShortsViewModel.ShortsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.model2.LoadErrorState
import app.model2.UiSuccess
import app.result.CoroutineResults

class ContentListFetcher(private val viewModel: ShortsViewModel) {

    suspend fun fetch(): Unit = with(viewModel) {
        val pageType = currentPage?.url ?: ""

        // Success and failure both set CONTENT_DATA_RESPONSE_RECEIVED, so observers react either
        // way.
        when (val result = repository4.dataSource.getHomePageContent(pageType, null, null, actionFlow, true, screenName)) {
            is CoroutineResults.Success -> {
                // Results are appended, so repeated fetches accumulate. A null mapping adds
                // nothing but still reports success.
                withContext(Dispatchers.Default) { mapContentData(result) }?.let { list -> contentState.list.addAll(list) }

                uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = UiSuccess(result.data)) }
            }
            is CoroutineResults.Failure -> uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = LoadErrorState(result.error)) }
        }
    }
}
