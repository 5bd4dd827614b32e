/*
 * Holds the series detail page's whole state as one immutable snapshot. Each field is a load or
 * update result, and pageState names which of them changed last.
 */
package selsano.view.features.seriesdetail.presentation

import app.result2.PageApiState
import selsano.view.features.seriesdetail.presentation.SeriesDetailStateMap
import app.dispatch.RecyclerViewSetup

data class PageState(
    val pageState: SeriesDetailViewModel.PageStatus,
    val showDetailApiState: PageApiState,
    val lastContentApiState: SeriesDetailStateMap,
    val addUserContentUpdateState: SeriesDetailStateMap,
    val removeContentUpdateState: SeriesDetailStateMap,
    val updateFollowStatusState: RecyclerViewSetup,
)
