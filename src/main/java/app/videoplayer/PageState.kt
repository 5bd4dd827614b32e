package app.videoplayer

import app.home.mapper.HomeMappers
import app.state.AppUtils

/**
 * event names the action that produced this state, so collectors know which field to read.
 */
data class PageState(
    val event: PlayerViewModel.PlayerAction,
    val playerPageApiState: HomeMappers,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils
)
