/*
 * Keeps the seek bar in step with playback. pollPosition sends a position into the given collector
 * every half second while its coroutine is active and the player is not stopped. collectScope
 * passes videoPlayer.scope2 to f0_2.g with a block that copies each Int into seekBar.progress.
 */
package selsano.view.common.videoplayer.galvanix

import androidx.room.p0_2
import kotlinx.coroutines.CoroutineScope as w
import gm.f0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class PlayerCoroutine(
    private val videoPlayer: ExoVideoPlayer
    ) {

    suspend fun collectScope(coroutineScope: w) {
        f0_2.g(videoPlayer.scope2) { position: Int ->
            videoPlayer.seekBar.progress = position
        }
    }

    // emits the playback position every 500 ms until the player stops
    suspend fun pollPosition(coroutineScope: FlowCollector<Int>) {
        // Both conditions are checked again after each delay, so a player that has stopped ends
        // the loop without another emit.
        while (coroutineContext.isActive && !videoPlayer.isStopped()) {
            val position = p0_2.m(videoPlayer.player?.Y()?.toInt())
            coroutineScope.emit(position)
            delay(500)
        }
    }
}
