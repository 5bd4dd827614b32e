package uimodel

/**
 * The latest trailers; null when the response had no trailer list.
 */
data class LatestTrailersUiModel(
    val latestTrailer: List<Any?>?
)
