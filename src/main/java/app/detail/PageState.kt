package app.detail

import a.AppUtils as UpdateState
import app.common.util.AppUtils as ContentDetailApiState

/**
 * A single snapshot held in stateFlow; updates copy it so fields change together.
 */
data class PageState(
    @JvmField val pageState: ContentViewModel.PageEvent,
    val contentDetailApiState: ContentDetailApiState,
    val addUserContentUpdateState: UpdateState,
    val removeContentUpdateState: UpdateState
)
