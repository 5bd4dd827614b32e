/*
 * Loads the home-page content for the view model's current page, maps each content entry to a
 * short page off the main thread and appends the result to the shared content state. It takes the
 * page url, loading flow, screen name and sign-in flag from the view model. It reports the outcome
 * by copying the PageState in uiState: pageState becomes CONTENT_DATA_RESPONSE_RECEIVED, and
 * contentDataApiState gets either a UiSuccess or a LoadErrorState. Unlike ContentDetailFetcher, it
 * has no paging and moves no offset.
 */
package selsano.view.features.galvanix.presentation

import app.home.api.HomeRemoteDataSource
import app.model2.DataUiModel
import app.model2.ContentUiModel2
import app.model2.ControlUiModel
import app.model2.FileUiModel
import app.model2.MediaFileUiModel
import app.model2.RegionUiModel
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

        // homeDataSource.value is cast to HomeRemoteDataSource and the loading flow to
        // MutableStateFlow, and either cast throws if the object has another type.
        @Suppress("UNCHECKED_CAST")
        when (val result = (homeDataSource.value as HomeRemoteDataSource).getHomePageContent(pageType, null, null, loadingFlow as MutableStateFlow<Any?>, true, screenName)) {
            is Success -> {
                // A null answer maps to null and adds nothing, yet the success state is still
                // published.
                withContext(Dispatchers.Default) { mapContentData(result.data as DataUiModel?, !isSignedIn) }
                    ?.let { list -> getContentState().items.addAll(list) }

                uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = UiSuccess(result.data)) }
            }
            is Failure -> uiState.update { it.copy(pageState = ShortsEvent.CONTENT_DATA_RESPONSE_RECEIVED, contentDataApiState = LoadErrorState(result.error)) }
            else -> {}
        }
    }
}

/** The contents of the page's data sources, in template order (regions, then their controls). */
internal fun pageContents(data: DataUiModel?): List<ContentUiModel2> =
    data?.superContent?.template?.regions.orEmpty().filterIsInstance<RegionUiModel>()
        .flatMap { it.controls.orEmpty().filterIsInstance<ControlUiModel>() }
        .flatMap { it.dataSource?.contents.orEmpty().filterIsInstance<ContentUiModel2>() }

/** One short page per content of the page: its cover, stream, name, description and link. */
internal fun mapContentData(data: DataUiModel?, isGuest: Boolean): List<ShortPageViewData>? =
    data?.let {
        // Entries of the wrong type are skipped at each level, and missing regions, controls or
        // contents give an empty list. A page without content therefore yields an empty, non-null
        // list.
        pageContents(it).map { content ->
            ShortPageViewData(
                id = content.id ?: "",
                imageUrl = content.files?.filterIsInstance<FileUiModel>()?.firstOrNull()?.url ?: "",
                videoSourceData = content.mediaFiles?.filterIsInstance<MediaFileUiModel>()?.firstOrNull()?.url?.let {
                    // Only the first file is used as the cover and the first media file as the
                    // stream, always with ExoPlayer. Pages from this list are never marked
                    // followed, since no watch-later meta is read here.
                    selsano.view.common.components.feature.VideoSourceData(it, selsano.view.common.videoplayer.PlayerType.EXOPLAYER)
                },
                name = content.title ?: "",
                originalName = content.originalName ?: "",
                description = content.description ?: "",
                logoUrl = content.logo?.url ?: "",
                duration = content.duration ?: 0,
                shareUrl = content.url ?: "",
                isFollowed = false,
                onClick = {},
                isGuest = isGuest
            )
        }
    }
