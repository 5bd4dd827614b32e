package selsano.view.features.galvanix.presentation

import app.home.api.HomeRemoteDataSource
import app.model2.DataUiModel
import app.model2.FormPageUiModel
import selsano.view.features.galvanix.presentation.ShortsViewModel.ShortsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.model2.LoadErrorState
import app.model2.UiSuccess
import result.Failure
import result.Success
import selsano.view.common.components.feature.ShortPageViewData

class ContentListFetcher(private val viewModel: ShortsViewModel) {

    suspend fun fetch(): Unit = with(viewModel) {
        val pageType = currentPage?.url ?: ""
        @Suppress("UNCHECKED_CAST")
        val uiState = uiState as MutableStateFlow<PageState>

        // Success and failure both set CONTENT_DATA_RESPONSE_RECEIVED, so observers react either
        // way.
        @Suppress("UNCHECKED_CAST")
        when (val result = (repository4.value as HomeRemoteDataSource).getHomePageContent(pageType, null, null, actionFlow as MutableStateFlow<Any?>, true, screenName)) {
            is Success -> {
                // Results are appended, so repeated fetches accumulate. A null mapping adds
                // nothing but still reports success.
                withContext(Dispatchers.Default) { mapContentData(result.data as DataUiModel?, !isSignedIn) }
                    ?.let { list -> getContentState().items.addAll(list) }

                uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = UiSuccess(result.data)) }
            }
            is Failure -> uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = LoadErrorState(result.error)) }
            else -> {}
        }
    }
}

/** One short page per entry of the page's form: its cover, title, description and link. */
internal fun mapContentData(data: DataUiModel?, isGuest: Boolean): List<ShortPageViewData>? =
    data?.formPage?.filterIsInstance<FormPageUiModel>()?.map { page ->
        ShortPageViewData(
            id = page.id ?: "",
            imageUrl = page.files?.firstOrNull()?.url ?: "",
            videoSourceData = null,
            name = page.title ?: "",
            originalName = page.title ?: "",
            description = page.description ?: "",
            logoUrl = "",
            duration = page.duration ?: 0,
            shareUrl = page.url ?: "",
            isFollowed = false,
            onClick = {},
            isGuest = isGuest
        )
    }
