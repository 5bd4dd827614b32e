package uimodel

/**
 * One file of a trailer, by its url.
 */
data class LatestTrailerFileUiModel(
    val url: String?
)
