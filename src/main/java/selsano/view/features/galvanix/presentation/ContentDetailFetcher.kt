/*
 * Loads one page of shorts from the dynamic filter source using the view model's paging and sort
 * settings. It maps the answer to short pages off the main thread and appends them to the view
 * model's content state. The fetcher keeps no state of its own: it reads and writes the shared
 * view model and publishes the outcome by copying the PageState held in uiState. Success and
 * failure both set pageState to CONTENT_DETAIL_RECEIVED, and only contentDetailApiState tells them
 * apart.
 */
package selsano.view.features.galvanix.presentation

import app.ml.TensorOps
import app.model2.ListParams
import app.model2.UiSuccess
import selsano.view.features.galvanix.presentation.ShortsViewModel.ShortsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.model2.NetworkErrorState
import result.Failure
import result.Success
import selsano.view.common.components.feature.ShortPageViewData
import app.model2.CastFilterRequest
import selsano.view.features.home.data.dto.MetasValueDto

class ContentDetailFetcher(private val viewModel: ShortsViewModel) {

    suspend fun fetch(): Unit = with(viewModel) {
        val pageType = currentPage?.url ?: ""
        // The cast lets this class write to uiState; it throws if the view model's flow is not a
        // MutableStateFlow.
        @Suppress("UNCHECKED_CAST")
        val uiState = uiState as MutableStateFlow<PageState>

        // The request uses the current sortMode, sortOrder, itemOffset and pageSize.
        val params = ListParams(
            showUrl = pageType,
            dynamicFilterType = TensorOps.mapFilterType(contentType),
            publishType = sortMode,
            orderType = sortOrder,
            skip = itemOffset,
            top = pageSize,
            screenName = screenName ?: ""
        )
        // Result types other than Success and Failure fall into the empty branch, so they change
        // neither the state nor the offset.
        @Suppress("UNCHECKED_CAST")
        when (val result = dynamicFilterSource.invoke(params, loadingFlow as MutableStateFlow<Any?>, true)) {
            is Success -> {
                // Mapping runs on Dispatchers.Default. A null answer maps to null and nothing is
                // appended, but the success state is still published and the offset still
                // advances.
                withContext(Dispatchers.Default) { mapContentDetail(result.data as CastFilterRequest?, !isSignedIn) }
                    ?.let { list -> getContentState().items.addAll(list) }

                // The items are appended first, so they are already in the content state when the
                // new pageState is published.
                uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DETAIL_RECEIVED, contentDetailApiState = UiSuccess(result.data)) }
                // itemOffset advances by pageSize: with pageSize 20 it
                // goes from 20 to 40. After a failure it stays, so the same page is asked again.
                this.itemOffset += pageSize
            }
            is Failure -> { uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DETAIL_RECEIVED, contentDetailApiState = NetworkErrorState(result.error)) } }
            else -> {}
        }
    }
}

/**
 * One short page per widget of the answer: its cover, stream, title, description, share link and
 * whether the user follows it (the watch-later meta).
 */
internal fun mapContentDetail(response: CastFilterRequest?, isGuest: Boolean): List<ShortPageViewData>? {
    // Returns null when there is no answer or it has no filterData; an answer without widgets
    // gives an empty list.
    val data = response?.filterData ?: return null
    // Entries that are not MetasValueDto are dropped, and a missing meta leaves the list empty, so
    // then no page is marked followed.
    val saved = data.userMetas?.find { it.metaKey == "galvanix_watch_later" }?.metaValue.orEmpty().filterIsInstance<MetasValueDto>()
    return data.widgetData.orEmpty().map { widget ->
        val id = widget.id ?: ""
        // Missing texts and urls become empty strings, and a missing duration becomes 0.
        ShortPageViewData(
            id = id,
            imageUrl = widget.files?.firstOrNull()?.url ?: "",
            videoSourceData = widget.mediaFiles?.firstOrNull()?.url?.let {
                // Only the first media file is played, always with the ExoPlayer type; a widget
                // without media files gets no video source.
                selsano.view.common.components.feature.VideoSourceData(it, selsano.view.common.videoplayer.PlayerType.EXOPLAYER)
            },
            name = widget.title ?: "",
            originalName = widget.ancestors?.firstOrNull()?.title ?: "",
            description = widget.description ?: "",
            logoUrl = widget.logo?.url ?: "",
            duration = widget.duration ?: 0,
            shareUrl = widget.url ?: "",
            isFollowed = saved.any { it.contentId == id },
            onClick = {},
            isGuest = isGuest
        )
    }
}
