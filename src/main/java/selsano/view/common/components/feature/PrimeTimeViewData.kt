/*
 * Holds a prime-time trailer's text, video source and cover image; onGoToDetailClick defaults to a
 * no-op and can be reassigned.
 */
package selsano.view.common.components.feature

data class PrimeTimeViewData(
    val title: String?,
    val description: String?,
    var onGoToDetailClick: (data: PrimeTimeViewData) -> Unit = { },
    val latestTrailerUrl: VideoSourceData?,
    val isPrimeTime: Boolean = false,
    val trailerCoverImageUrl: String,
)
