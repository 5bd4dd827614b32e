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
) {
    companion object {
        /**
         * copy in the form the Java view model calls it: a set bit of mask keeps that field of state
         * (1 pageState, 2 contentDetailApiState, 4 addUserContentUpdateState, 8 removeContentUpdateState).
         */
        @JvmStatic
        fun copyWithMask(
            state: PageState,
            pageState: ContentViewModel.PageEvent?,
            contentDetailApiState: ContentDetailApiState?,
            addUserContentUpdateState: UpdateState?,
            removeContentUpdateState: UpdateState?,
            mask: Int,
        ): PageState = state.copy(
            if (mask and 1 != 0) state.pageState else pageState!!,
            if (mask and 2 != 0) state.contentDetailApiState else contentDetailApiState!!,
            if (mask and 4 != 0) state.addUserContentUpdateState else addUserContentUpdateState!!,
            if (mask and 8 != 0) state.removeContentUpdateState else removeContentUpdateState!!,
        )
    }
}
