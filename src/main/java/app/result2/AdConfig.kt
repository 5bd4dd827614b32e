package app.result2

/**
 * The data of the player page answer: the series detail it is about (null when the answer has
 * none).
 */
data class AdConfig(val series: SeriesDetailUiModel?)
