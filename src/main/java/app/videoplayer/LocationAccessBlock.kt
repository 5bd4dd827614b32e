package app.videoplayer

import app.result2.PlayerPageUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block ViewCallbackLambda kind 1 launches in the detail's view scope with the page and whether the user's saved
 * location is among its accepted ones (androidx.room.m0_2's kind 4 form). What the detail then does with them lives
 * in a class that exists nowhere (m0_2 hands on to l0_2), and nothing in the tree reaches kinds 1 and 2: it keeps
 * its values and does nothing.
 */
class LocationAccessBlock(
    val fragment: VideoContentDetailFragment,
    val page: PlayerPageUiModel,
    val allowed: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
