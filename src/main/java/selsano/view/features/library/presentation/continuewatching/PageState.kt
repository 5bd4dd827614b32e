package selsano.view.features.library.presentation.continuewatching

import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ActionState

/**
 * Represents the state of a page together with the state of content removal
 */
data class PageState(
    val  pageState: ActionState,
    val removeContentUpdateState: RemoveContentUpdate.State
)
