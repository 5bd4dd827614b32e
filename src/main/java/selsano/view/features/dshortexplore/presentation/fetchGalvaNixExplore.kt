/*
 * Builds the coroutine body that loads the explore page. It calls the view model's content
 * repository with the device's Android id and reports progress to loadingFlow. On success the
 * answer is mapped off the main thread into page items, which are appended to the list held in
 * lazyState. uiState then gets GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED with a UiSuccess. On failure
 * the same event carries a NetworkErrorState, and any other result leaves the state unchanged.
 */
package selsano.view.features.dshortexplore.presentation

import app.model2.FileUiModel
import app.model2.MediaFileUiModel
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.PlayerType
import selsano.view.features.galvanix.presentation.pageContents
import app.model2.NetworkErrorState
import app.model2.UiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import model.GalvaNixExploreModel
import request.ExploreRequest
import result.Failure
import result.Success
import selsano.view.common.components.feature.ShortExplorePageListViewData
import selsano.view.common.components.feature.ShortExplorePageViewData

/**
 * Returns the block without running it; the caller launches it in a scope.
 */
internal fun fetchGalvaNixExplore(
    viewModel: ExploreViewModel
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    val screenState = viewModel.uiState as MutableStateFlow<PageState>
    // The kind-14 holder asks the explore page for the user.
    @Suppress("UNCHECKED_CAST")
    val result = viewModel.contentRepository.invoke(
        ExploreRequest(viewModel.deviceIdentity.androidId),
        viewModel.loadingFlow as MutableStateFlow<Any?>,
        true
    )
    when (result) {
        is Success -> {
            // Items are built off the main thread before they are added to the page list
            val items = withContext(Dispatchers.Default) {
                // A null model gives null items, so nothing is appended below.
                toPageItems(result.data as GalvaNixExploreModel?)
            }
            if (items != null) {
                (viewModel.lazyState.value as ShortExplorePageListViewData).items.addAll(items)
            }
            // The list is filled before the state update, so observers of the event already see
            // the new items.
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED,
                    galvaNixExploreApiState = UiSuccess(result.data)
                )
            }
        }
        is Failure -> {
            // A failed call leaves the page list as it was; only the API state changes.
            screenState.update {
                it.copy(
                    pageState = ExploreViewModel.ExploreEvent.GET_D_SHORTS_EXPLORE_RESPONSE_RECEIVED,
                    galvaNixExploreApiState = NetworkErrorState(result.error)
                )
            }
        }
        else -> {}
    }
}

/** One explore page per content of the explore page: cover, stream, title, description, episodes. */
private fun toPageItems(model: GalvaNixExploreModel?): List<ShortExplorePageViewData>? =
    model?.let {
        // Each missing field falls back in turn: episodes uses content.episodes, then
        // stats.episodeCount, then 0, and selfPath uses selfPath, then url, then an empty string.
        pageContents(it.data).map { content ->
            ShortExplorePageViewData(
                id = content.id ?: "",
                imageUrl = content.files?.filterIsInstance<FileUiModel>()?.firstOrNull()?.url ?: "",
                videoSourceData = content.mediaFiles?.filterIsInstance<MediaFileUiModel>()?.firstOrNull()?.url?.let {
                    // Content without a media file gets a null video source.
                    VideoSourceData(it, PlayerType.EXOPLAYER)
                },
                title = content.title ?: "",
                description = content.description ?: "",
                duration = content.duration ?: 0,
                epsiodes = content.episodes ?: content.stats?.episodeCount ?: 0,
                shareUrl = content.url ?: "",
                selfPath = content.selfPath ?: content.url ?: "",
                modifiedDate = content.modifiedDate ?: "",
                isFollowed = false,
                onClick = {}
            )
        }
    }
