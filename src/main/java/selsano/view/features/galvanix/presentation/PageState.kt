package selsano.view.features.galvanix.presentation

import app.videoplayer.CoroutineUtils
import model.FollowedContentState
import state.ContentDetailApiState
import usercontent.UpdateState

/**
 * pageState records which response arrived last. Fetchers replace single fields with copy, so the
 * other states keep their values.
 */
data class PageState(
    val pageState: ShortsViewModel.ShortsEvent,
    val contentDataApiState: CoroutineUtils,
    val followedContentApiState: FollowedContentState,
    val removeContentUpdateState: UpdateState,
    val addUserContentUpdateState: UpdateState,
    val contentDetailApiState: ContentDetailApiState
)
