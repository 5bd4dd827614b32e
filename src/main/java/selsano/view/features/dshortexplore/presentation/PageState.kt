package selsano.view.features.dshortexplore.presentation

/**
 * One snapshot of the explore screen. pageState names which response was the last to arrive. The
 * API slots hold the states of their calls (initial, success or network error); the update slots
 * hold the last follow and unfollow results.
 */
data class PageState(
    val pageState: ExploreViewModel.ExploreEvent,
    val galvaNixExploreApiState: Any,
    val galvaNixDynamicFilterApiState: Any,
    val removeContentUpdateState: Any,
    val addUserContentUpdateState: Any
)
