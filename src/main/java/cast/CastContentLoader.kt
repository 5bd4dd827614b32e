/*
 * Turns one nullable CastFilterRequest into three kinds of view data: character cards, the id of
 * the last watched episode, and player pages. All three read the widget list under filterData. The
 * last two also match user meta entries to widgets by contentId, using the progress key and, for
 * pages, the watch-later key. No state is shared between calls, so each method recomputes from the
 * constructor argument and they can be called in any order.
 */
package cast

import app.common.DateFormatComparator
import app.common.SerieInfo
import app.model2.CastFilterRequest
import app.sorting.ItemComparator
import selsano.view.common.components.feature.CharacterViewData
import selsano.view.common.components.feature.ShortPlayerPageViewData
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.PlayerType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CastContentLoader(
    private val response: CastFilterRequest?,
) {
    /**
     * Returns null when the response, filterData or widgetData is null; any missing text or image
     * field becomes an empty string.
     */
    fun loadCharacters(): List<CharacterViewData>? {
        val castFilter = response?.filterData ?: return null

        return castFilter.widgetData?.map { widget ->
            CharacterViewData(
                name = widget.title ?: "",
                character = widget.description ?: "",
                imageUrl = widget.files?.firstOrNull()?.url ?: "",
                showName = widget.text ?: ""
            )
        }
    }

    /**
     * Returns 0 whenever the response, filterData, widgetData, userMetas or the progress entry is
     * missing.
     */
    fun lastWatchedEpisodeId(): Int {
        val castFilter = response?.filterData ?: return 0
        val castWidgetData = castFilter.widgetData ?: return 0
        val userMetas = castFilter.userMetas ?: return 0
        // Only progress entries for contents that appear in this widget list are considered.
        val widgetContentIds = castWidgetData.mapNotNull { it.contentId }.toSet()

        val progressItems = userMetas.find { it.metaKey == "galvanix_progress" }?.metaValue
            ?.filter { widgetContentIds.contains(it.contentId) }
            ?: emptyList()

        if (progressItems.isEmpty()) return 0

        // Parses timestamps in the pattern shown with millisecond precision, read as UTC, and is
        // handed to DateFormatComparator to order the entries.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Takes the first entry, in the comparator's order, with a positive lastWatchedTime; a
        // non-numeric or missing episodeId also yields 0.
        return progressItems
            .sortedWith(DateFormatComparator(sdf))
            .firstOrNull { (it.lastWatchedTime ?: 0) > 0 }
            ?.episodeId?.toIntOrNull() ?: 0
    }

    fun buildShortPlayerPages(): List<ShortPlayerPageViewData>? {
        // A null response yields null, but a missing widget list yields an empty list, so callers
        // can tell the two cases apart.
        if (response == null) return null
        val castWidgetData = response.filterData?.widgetData ?: return emptyList()
        val userMetas = response.filterData?.userMetas

        val favoriteItems = userMetas?.find { it.metaKey == "galvanix_watch_later" }?.metaValue ?: emptyList()
        val progressItems = userMetas?.find { it.metaKey == "galvanix_progress" }?.metaValue ?: emptyList()

        return castWidgetData.sortedWith(ItemComparator(22)).map { widget ->
            val contentId = widget.contentId
            // Series fields come from the first ancestor only; with no ancestors, the series id,
            // title and path all become empty strings.
            val seriesContainer = widget.ancestors?.firstOrNull()
            val serie = seriesContainer?.let { SerieInfo(it.id ?: "", it.title ?: "", it.selfPath ?: "") }

            val isFavorite = favoriteItems.any { it.contentId == contentId }
            val progressItem = progressItems.find { it.contentId == contentId }
            val isCompleted = progressItem?.isCompleted == true
            // Completed episodes restart from the beginning; for example, progress with
            // lastWatchedTime 120 and isCompleted true gives 0, while the same entry not completed
            // gives 120.
            val savedPosition = when {
                isCompleted -> 0
                else -> progressItem?.lastWatchedTime ?: 0
            }

            val attributes = widget.attributes ?: emptyList()
            // enableAds is read from the first entry of the attribute's values list, while
            // isCoinUnlocked reads the attribute's own value; both match "true" ignoring case and
            // default to false.
            val enableAds = attributes.find { it.key == "enableAds" }?.values?.firstOrNull()?.value
                ?.equals("true", ignoreCase = true) ?: false
            val isCoinUnlocked = attributes.find { it.key == "isCoinUnlocked" }?.value
                ?.equals("true", ignoreCase = true) ?: false

            ShortPlayerPageViewData(
                id = contentId ?: "",
                serieId = serie?.id ?: "",
                coverId = widget.files?.firstOrNull()?.url ?: "",
                videoSourceData = widget.mediaFiles?.firstOrNull()?.url?.let { VideoSourceData(url = it, kind = PlayerType.EXOPLAYER) },
                description = widget.container?.description ?: "",
                duration = widget.duration ?: 0,
                serieShortTitle = serie?.selfPath ?: "",
                episodeNumber = widget.episodeNumber ?: 0,
                isFavorite = isFavorite,
                // Ads are never shown for coin-unlocked content.
                isShowAds = if (isCoinUnlocked) false else enableAds,
                lastPosition = savedPosition,
                videoCategory = serie?.selfPath ?: "",
                serieTitle = serie?.title ?: "",
                uploadDate = widget.dataLayer?.publishDate ?: "",
                subtitles = widget.subtitles ?: emptyList(),
                isCompleted = isCompleted,
                castName = widget.title,
                castUrl = widget.url
            )
        }
    }
}
