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
     * Skips seek bar updates once the given scope is no longer active.
     */
    suspend fun collectState(scope: CoroutineScope) {
        shortsPlayer.ioScope.collectLatest {
            if (scope.isActive) {
                shortsPlayer.updateSeekBar()
            }
        }
    }

    // Emits the current playback position every 500 ms
    fun pollPosition(): Flow<Int> = flow {
        while (true) {
            emit(
                p0_2.m(shortsPlayer.player?.Y()?.toInt())
            )
            delay(500L)
        }
    }
}
