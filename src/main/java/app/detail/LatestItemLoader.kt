/*
 * Fetches one latest item for a content id and passes it to a callback. Programs use the TV_SHOW
 * filter and everything else uses EPISODES, with oldest-first order and seriesId sent as skip. The
 * callback receives the first widget, or null when the request fails or returns no widgets.
 */
package app.detail

import app.content.ListType
import app.content.SearchCategory
import app.content.SortOrder
import app.home.api.HomeRemoteDataSource
import app.model2.CastFilterRequest
import app.model2.DynamicFilterType
import app.model2.ListParams
import app.videoplayer.ContentDetailsHandler
import result.Success

class LatestItemLoader(
    private val contentType: SearchCategory,
    private val contentId: String,
    private val viewModel: ContentViewModel,
    private val seriesId: Int,
    private val callback: ContentDetailsHandler
) {
    suspend fun load() {
        val contentLoader = viewModel.contentLoader.value as HomeRemoteDataSource
        val dynamicFilter = if (contentType == SearchCategory.PROGRAMS) DynamicFilterType.TV_SHOW else DynamicFilterType.EPISODES
        // Requests a single item at the given position
        val originalJson = contentLoader.getDynamicFilter(ListParams(
            contentId,
            dynamicFilter,
            contentType,
            ListType.LATEST,
            SortOrder.OLD_TO_NEW,
            skip = seriesId,
            top = 1,
            screenName = viewModel.tag
        ), viewModel.eventFlow, false)
        // Any non-Success result becomes null, so the callback cannot tell a failure from an empty
        // page.
        val castFilterRequest = if (originalJson is Success) originalJson.data as CastFilterRequest? else null
        val widgetDataUiModel = castFilterRequest?.dynamicFilterData?.widgetData?.firstOrNull()
        callback.invoke(widgetDataUiModel)
    }
}
