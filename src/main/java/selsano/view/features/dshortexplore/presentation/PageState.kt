package selsano.view.features.dshortexplore.presentation

import episodes.SearchState
import explore.ApiState
import update.ContentUpdateState

/**
 * One snapshot of the explore screen. pageState names which response was the last to arrive.
 */
data class PageState(
    val pageState: ExploreViewModel.PageEvent,
    val galvaNixExploreApiState: ApiState,
    val galvaNixDynamicFilterApiState: SearchState,
    val removeContentUpdateState: ContentUpdateState,
    val addUserContentUpdateState: ContentUpdateState
)
