package selsano.view.features.seriesdetail.presentation.cast

import app.result.CoroutineResults

/**
 * pageState says which response arrived; castApiState holds its data or error.
 */
data class PageState(
    val pageState: SeriesCastViewModel.SeriesCastState,
    val castApiState: CoroutineResults
)
