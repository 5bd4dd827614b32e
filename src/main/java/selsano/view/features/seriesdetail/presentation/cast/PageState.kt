package selsano.view.features.seriesdetail.presentation.cast

// castApiState holds an API state of either family (UiSuccess, NetworkErrorState, InitialState).
import kotlin.Any as CoroutineResults

/**
 * pageState says which response arrived; castApiState holds its data or error.
 */
data class PageState(
    val pageState: SeriesCastViewModel.SeriesCastState,
    val castApiState: CoroutineResults
)
