package selsano.view.common.videoplayer.galvanix

import androidx.room.p0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class PositionPoller(private val shortsPlayer: BaseShortsPlayer) {

    /**
     * Reports each polled position (whole seconds) with the duration to the player's playback
     * listener; skipped once the given scope is no longer active.
     */
    suspend fun collectState(scope: CoroutineScope) {
        (shortsPlayer.ioScope as Flow<Int>).collectLatest { position ->
            if (scope.isActive) {
                shortsPlayer.callback?.onProgress(position / 1000, shortsPlayer.totalDuration)
            }
        }
    }

    // Emits the current playback position every 500 ms
    fun pollPosition(): Flow<Int> = flow {
        while (true) {
            emit(
                p0_2.m(shortsPlayer.player?.currentPosition?.toInt())
            )
            delay(500L)
        }
    }
}
