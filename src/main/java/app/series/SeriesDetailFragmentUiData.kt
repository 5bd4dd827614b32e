/*
 * Display values for the series detail screen. description may be null, and isContentPremium
 * defaults to true.
 */
package app.series

data class SeriesDetailFragmentUiData(
    val title: String,
    val coverImageUrl: String,
    val logoUrl: String,
    val date: String,
    val isNewEpisode: Boolean,
    val isSeries: Boolean,
    val isMovie: Boolean,
    val isLatest: Boolean,
    val description: String?,
    val seasonCount: Int,
    val isContentPremium: Boolean = true,
)
