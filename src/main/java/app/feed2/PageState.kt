package app.feed2

import a.AppUtils
import app.videoplayer.CoroutineUtils

/**
 * All fields are vals, so changes go through copy and produce a new state.
 */
data class PageState(
    val pageState: ContentViewModel.ViewState,
    val contentDataApiState: CoroutineUtils,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils,
) {
    companion object {
        /**
         * copy in the form the Java view model calls it: a set bit of mask keeps that field of state
         * (1 pageState, 2 contentDataApiState, 4 addUserContentUpdateState, 8 removeContentUpdateState).
         */
        @JvmStatic
        fun copy(
            state: PageState,
            pageState: ContentViewModel.ViewState?,
            contentDataApiState: CoroutineUtils?,
            addUserContentUpdateState: AppUtils?,
            removeContentUpdateState: AppUtils?,
            mask: Int,
        ): PageState = state.copy(
            if (mask and 1 != 0) state.pageState else pageState!!,
            if (mask and 2 != 0) state.contentDataApiState else contentDataApiState!!,
            if (mask and 4 != 0) state.addUserContentUpdateState else addUserContentUpdateState!!,
            if (mask and 8 != 0) state.removeContentUpdateState else removeContentUpdateState!!,
        )
    }
}
