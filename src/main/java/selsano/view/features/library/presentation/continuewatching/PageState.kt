package selsano.view.features.library.presentation.continuewatching

import a.AppUtils
import selsano.view.features.library.presentation.continuewatching.ContinueWatchingViewModel.ContinueWatchingEvent

/**
 * Represents the state of a page together with the state of content removal
 */
data class PageState(
    val  pageState: ContinueWatchingEvent,
    val removeContentUpdateState: AppUtils
)
