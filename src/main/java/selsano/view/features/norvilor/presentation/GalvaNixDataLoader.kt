/*
 * Loads the episodes of one content id and turns them into player pages and page state. load
 * builds a filter request that asks for the watch-later and progress metas and passes it to the
 * view model's data source delegate. On failure it stores the error in the state flow. On success
 * it computes the last watched episode and the page list on the IO dispatcher, appends the pages
 * to the view model's list store and marks the state as received. The private helpers use metas to
 * pick out the entries of one meta key.
 */
package selsano.view.features.norvilor.presentation

import result.Failure
import result.Success
import com.google.android.gms.auth.api.signin.internal.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import request.DynamicFilterRequest
import app.model2.DynamicFilterDataUiModel
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.PlayerType
import selsano.view.features.home.data.dto.UserMetasDto
import selsano.view.features.home.data.dto.WidgetData
import app.model2.NetworkErrorState
import app.model2.Success as UiSuccess

/**
 * Keeps no state of its own: it reads and writes fields of the given view model, and every request
 * it builds carries the given content id.
 */
internal class GalvaNixDataLoader(
    private val viewModel: NorviLorViewModel,
    private val contentId: String
) {

    suspend fun load() {

        val stateFlow = viewModel.stateFlow

        // 1️⃣ Fetch data from dataSource or network
        val dynamicFilterRequestData = DynamicFilterRequest(
            contentId,
            viewModel.sortOrder,
            "NorviLorFragment",
            viewModel.deviceIdentity.androidId,
            listOf(
                "galvanix_watch_later",
                "galvanix_progress"
            )
        )

        // The request names the two meta keys that the success branch later reads through metas.
        val result = (viewModel.dataSource.delegate as m_2).n(
            dynamicFilterRequestData,
            viewModel.loadingFlow,
            true
        )

        when (result) {
            // 2️⃣ Handle error case
            is Failure -> {
                // Both branches set the same page event, so the received event follows a failed
                // call too; only dynamicFilterApiState tells the two apart.
                stateFlow.update {
                    (it as PageState).copy(
                        pageState = NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED,
                        dynamicFilterApiState = NetworkErrorState(result.error)
                    )
                }
            }

            // 3️⃣ Handle success
            is Success -> {
                // A null model still reaches the helpers, which then give episode 0 and no pages,
                // so nothing is appended.
                val dynamicFilterList = result.data as DynamicFilterDataUiModel?
                // The last watched episode and item list are read on the IO dispatcher.
                viewModel.lastWatchedEpisode = withContext(Dispatchers.IO) { lastWatchedEpisode(dynamicFilterList) }

                // Update list safely
                withContext(Dispatchers.IO) { playerPages(dynamicFilterList) }?.let { newItems ->
                    viewModel.listStore.value.items.addAll(newItems)
                }

                // Update state in a single batch
                stateFlow.update {
                    (it as PageState).copy(
                        pageState = NorviLorViewModel.ViewEvent.GET_D_SHORTS_PLAYER_RESPONSE_RECEIVED,
                        dynamicFilterApiState = UiSuccess(null)
                    )
                }
            }
        }
    }
}

/** The user's metas of the given key ("galvanix_watch_later", "galvanix_progress"). */
private fun metas(data: DynamicFilterDataUiModel?, key: String) =
    data?.userMetas?.filterIsInstance<UserMetasDto>()?.find { it.metaKey == key }?.metaValue.orEmpty()

/** The episode of the most recent progress entry still under way, or 0. */
private fun lastWatchedEpisode(data: DynamicFilterDataUiModel?): Int =
    metas(data, "galvanix_progress").lastOrNull { (it.lastWatchedTime ?: 0) > 0 && it.isCompleted != true }
        ?.episodeId?.toIntOrNull() ?: 0

/**
 * One player page per widget, in episode order: its stream, saved (watch-later) flag and progress.
 * An episode needs an ad when ads are enabled for it and it was not unlocked with a coin; a
 * completed episode starts again from 0.
 */
private fun playerPages(data: DynamicFilterDataUiModel?): List<ShortPlayerPageViewData>? {
    // Returns null rather than an empty list when there is no widget data, so the caller skips
    // addAll.
    val widgets = data?.widgetData?.filterIsInstance<WidgetData>() ?: return null
    val saved = metas(data, "galvanix_watch_later")
    val progress = metas(data, "galvanix_progress")
    // Widgets without an episode number sort as 0, ahead of episode 1. sortedBy is stable, so
    // equal numbers keep the response order.
    return widgets.sortedBy { it.episodeNumber ?: 0 }.map { widget ->
        val id = widget.id ?: ""
        val properties = widget.properties.orEmpty()
        // enableAds is read from the property's first select value, while isCoinUnlocked is read
        // from the property's own value. Both match "true" ignoring case and default to false.
        // Example: enableAds "TRUE" with no isCoinUnlocked gives hasAd true.
        val enableAds = properties.find { it.ixName == "enableAds" }?.selectValues?.firstOrNull()?.value
            ?.equals("true", ignoreCase = true) ?: false
        val isCoinUnlocked = properties.find { it.ixName == "isCoinUnlocked" }?.value
            ?.equals("true", ignoreCase = true) ?: false
        // Progress and watch-later entries are matched to the widget by content id.
        val watched = progress.find { it.contentId == id }
        // A completed entry resets the start time. Example: progress 120 with isCompleted true
        // gives lastWatchedTime 0, and with false it gives 120.
        val isCompleted = watched?.isCompleted == true
        // The first ancestor supplies the container id, self path and title; the widget's own
        // title is the fallback title.
        val serie = widget.ancestors?.firstOrNull()
        ShortPlayerPageViewData(
            id = id,
            containerId = serie?.id ?: "",
            imageUrl = widget.files?.firstOrNull()?.url ?: "",
            videoSourceData = widget.mediaFiles?.firstOrNull()?.url?.let { VideoSourceData(it, PlayerType.EXOPLAYER) },
            description = widget.description ?: "",
            duration = widget.duration ?: 0,
            shareUrl = widget.url ?: "",
            episodeNumber = widget.episodeNumber ?: 0,
            isFollowed = saved.any { it.contentId == id },
            hasAd = enableAds && !isCoinUnlocked,
            lastWatchedTime = if (isCompleted) 0 else watched?.lastWatchedTime ?: 0,
            selfPath = serie?.selfPath ?: "",
            title = serie?.title ?: widget.title ?: "",
            publishedDate = widget.startDate ?: "",
            subTitles = widget.subtitles.orEmpty(),
            isCompleted = isCompleted,
            episodeTitle = widget.title,
            epsiodeUrl = widget.url
        )
    }
}
