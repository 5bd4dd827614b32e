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
)
