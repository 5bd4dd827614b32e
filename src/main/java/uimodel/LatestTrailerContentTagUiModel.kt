package uimodel

/**
 * One content tag of a trailer, by its ixName.
 */
data class LatestTrailerContentTagUiModel(
    val ixName: String?
)
