/*
 * Fetches a content item's player-page details from the repository and publishes them to
 * PlayerViewModel. start launches load on the given scope. load reads the repository from the view
 * model's data source. On failure it writes an ErrorState into the view model's PageState flow. On
 * success it maps the response to the domain model, derives contentId from the first series
 * ancestor's path, and for Dailymotion sources fetches ad data and attaches it before passing the
 * details to PlayerViewModel.updatePlayerPageDetails.
 */
package app.videoplayer

import app.data.DataRepository
import result.Failure
import result.Success
import app.result2.DailymotionAdDataUiModel
import app.result2.ErrorState
import app.result2.PlayerPageUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import selsano.view.features.player.data.dto.response.DailymotionAdDataDto
import selsano.view.features.player.data.dto.response.DailymotionAdDataDtoKt
import selsano.view.features.player.data.dto.response.PlayerPageResponse
import selsano.view.features.player.data.dto.response.PlayerPageResponseKt
import selsano.view.common.videoplayer.PlayerType
import kotlinx.coroutines.flow.update
import regex.StringUtils

class ContentDetailLoader(
    private val viewModel: PlayerViewModel,
    private val contentSlug: String,
    private val contentType: String,
    private val scope: CoroutineScope
) {
    /** Loads on scope; PlayerViewModel.loadContentData starts it on the view model's scope. */
    fun start() = scope.launch { load() }

    suspend fun load() {
        // The data source must hold a DataRepository, since any other value makes this cast throw
        // before a request is made.
        val repository = viewModel.dataSource.value as DataRepository
        val result = repository.getPlayerDetails(
            viewModel.loadingFlow,
            contentSlug,
            contentType,
            true
        )

        when (result) {
            is Failure -> {
                // The flow must already hold a PageState; only the event and the API state change,
                // so the add and remove content states carry over.
                viewModel.stateFlow.update { current ->
                    (current as PageState).copy(
                        event = PlayerViewModel.PlayerAction.PLAYER_PAGE_DETAILS_RESPONSE_RECEIVED,
                        playerPageApiState = ErrorState(result.error)
                    )
                }
            }
            is Success -> {
                val detailsResponse = (result.data as PlayerPageResponse?)?.let { PlayerPageResponseKt.toDomain(it) }
                val firstAncestor = detailsResponse?.data?.series?.ancestors
                    ?.firstOrNull()
                    ?.selfPath
                // contentId is the text after the last '/' of the ancestor path, so "/series/abc"
                // gives "abc" before trimSegment runs; with no ancestor or path it becomes an
                // empty string, replacing any earlier id.
                viewModel.contentId = firstAncestor?.let { StringUtils.substringAfterLast(it, '/') }
                    ?.let { StringUtils.trimSegment(it) } ?: ""
                val series = detailsResponse?.data?.series
                // A missing or unmatched source leaves playerType null, which takes the else
                // branch.
                val playerType = series?.mediaFiles
                    ?.firstOrNull()?.source
                    // The first media file's source names its player, e.g. "Dailymotion".
                    ?.let { source -> PlayerType.entries.firstOrNull { it.name.equals(source, ignoreCase = true) } }
                if (playerType == PlayerType.DAILYMOTION &&
                    com.bumptech.glide.c_2.u(series?.id)
                ) {
                    var adDetails: DailymotionAdDataUiModel? = null
                    // Awaiting right after async runs the ad request in sequence, so the details
                    // are not published until the ad call returns.
                    val adDataResult = scope.async {
                        repository.getDailymotionAdData(series?.id ?: "")
                    }.await()
                    // A failed ad request is not reported; adDetails stays null and the details
                    // are still published.
                    if (adDataResult is Success) {
                        val ad = (adDataResult.data as DailymotionAdDataDto?)?.let { DailymotionAdDataDtoKt.toDomain(it) }
                        adDetails = ad?.let {
                            DailymotionAdDataUiModel(
                                keyValues = it.keyValues,
                                dynamicIU = it.dynamicIU,
                                otherParams = it.otherParams,
                                customParams = it.customParams
                            )
                        }
                    }
                    // This replaces any ad data on the mapped response, with null when the ad call
                    // failed.
                    detailsResponse?.dailymotionAdData = adDetails
                    PlayerViewModel.updatePlayerPageDetails(viewModel, detailsResponse)
                } else {
                    PlayerViewModel.updatePlayerPageDetails(viewModel, detailsResponse)
                }
            }
        }
    }
}
