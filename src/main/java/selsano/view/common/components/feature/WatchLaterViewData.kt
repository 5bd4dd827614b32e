/*
 * Holds one watch later card: media, progress, source section and result model, exposing id and
 * url through shared interfaces; the cover scale defaults to large.
 */
package selsano.view.common.components.feature

import app.lookup.HomeSection
import app.model2.ResultUiModel

data class WatchLaterViewData(
    override val id: String,
    override val url: String?,
    val imageUrl: String,
    val title: String? = null,
    val duration: Long,
    val progress: Float,
    var onClick: (WatchLaterViewData) -> Unit = {},
    val videoSource: VideoSourceData?,
    val parentViewType: HomeSection,
    val data: ResultUiModel?,
    val coverImageScaleType: ShortCardSize = ShortCardSize.LARGE
) : UrlProvider, Identifiable
