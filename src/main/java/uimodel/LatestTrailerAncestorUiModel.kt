package uimodel

/**
 * One ancestor of a trailer, by its ixName.
 */
data class LatestTrailerAncestorUiModel(
    val ixName: String?
)
