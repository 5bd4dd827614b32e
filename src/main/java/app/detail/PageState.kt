package app.detail

import app.common.util.ContentDetailApiState
import app.state.UpdateState

/**
 * A single snapshot held in stateFlow; updates copy it so fields change together.
 */
data class PageState(
    val pageState: ContentViewModel.PageEvent,
    val contentDetailApiState: ContentDetailApiState,
    val addUserContentUpdateState: UpdateState,
    val removeContentUpdateState: UpdateState
)
