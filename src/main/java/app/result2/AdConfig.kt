package app.result2

/**
 * The player page's data: the series the video belongs to, null when the answer had none.
 */
data class AdConfig(val series: SeriesDetailUiModel?)
