package selsano.view.features.galvanix.presentation

import app.videoplayer.CoroutineUtils

/**
 * pageState records which response arrived last. Fetchers replace single fields with copy, so the
 * other states keep their values. The follow, update and detail slots hold the states of their
 * calls (initial, success or error).
 */
data class PageState(
    val pageState: ShortsViewModel.ShortsEvent,
    val contentDataApiState: CoroutineUtils,
    val followedContentApiState: Any,
    val removeContentUpdateState: Any,
    val addUserContentUpdateState: Any,
    val contentDetailApiState: Any
)
