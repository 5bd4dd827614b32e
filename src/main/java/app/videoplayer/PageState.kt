/*
 * Player page snapshot: last action, details request state, and add/remove update states.
 */
package app.videoplayer

import app.result2.PageApiState
import a.AppUtils

data class PageState(
    val event: PlayerViewModel.PlayerAction,
    val playerPageApiState: PageApiState,
    val addUserContentUpdateState: AppUtils,
    val removeContentUpdateState: AppUtils
)
