/*
 * Adapts a Player, used as an ExoPlayer, to the PlayerInfo interface, reporting video width,
 * height, duration and position as integers cached in fields. Each getter reads the player only
 * when called on the main thread and stores the result. On any other thread it posts a
 * MainThreadTask with code 0 to 3 to the main handler and returns the previously cached value.
 * Duration and position are converted from milliseconds to rounded seconds. Exceptions are logged
 * and the cached field is still returned.
 */
package exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

import welmerix.tracking.PlayerInfo

class ExoPlayerMeasurementAdapter(@JvmField val context: Context,
                                  @JvmField val player: Player,
                                  @JvmField val live: Boolean) : PlayerInfo {

    /**
     * These cached readings start at 0 and are overwritten only by main-thread reads.
     */
    @JvmField var position: Int = 0
    @JvmField var duration: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun getPlayerSource() = SnapshotProvider(this, 1)

    override fun getWidth(): Int {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                (player as ExoPlayer).videoSize?.run {
                    // A reported width of -1 leaves the cached width unchanged.
                    if (width != -1) {
                        this@ExoPlayerMeasurementAdapter.width = width
                    }
                }
            } else {
                // The player is not touched here, so the returned width is the value cached before
                // the posted task runs.
                mainHandler.post(MainThreadTask(this, 0))
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message, e)
        }
        return width
    }

    override fun getHeight(): Int {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                (player as ExoPlayer).videoSize?.run {
                    if (height != -1) {
                        this@ExoPlayerMeasurementAdapter.height = height
                    }
                }
            } else {
                mainHandler.post(MainThreadTask(this, 1))
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message, e)
        }
        return height
    }

    override fun getDuration(): Int {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                updateDuration()
            } else {
                mainHandler.post(MainThreadTask(this, 2))
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message, e)
        }

        return duration
    }

    override fun getPosition(): Int {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                updatePosition()
            } else {
                mainHandler.post(MainThreadTask(this, 3))
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message, e)
        }

        return position
    }

    fun updateDuration() {
        // -9223372036854775807L marks an unset time
        if (!live && (player as ExoPlayer).duration != -9223372036854775807L) {
            // Live streams never update duration, so it stays at its last value. Example: 125400
            // ms becomes 125.4, which rounds to 125 s.
            duration = Math.round(player.duration / 1000.0).toInt()
        }
    }

    fun updatePosition() {
        // While the player is not playing, position keeps its last value.
        if (!player.isPlaying) {
            return
        }

        val time: Long

        if (live) {
            // Live streams report the wall-clock time in seconds
            time = System.currentTimeMillis() / 1000
        } else {
            val player = this.player as ExoPlayer
            val currentTime = player.currentPosition
            val timeline = player.currentTimeline
            // Example: a currentTime of 5000 ms with positionInWindowUs of -2000000 gives -2000
            // ms, whose absolute value 2000 is added, so 7000 ms rounds to 7 s.
            time = Math.round((if (timeline.isEmpty) {
                currentTime
            } else {
                val period = Timeline.Period()
                val windowStartTimeMs = timeline.getPeriod(player.currentPeriodIndex, period, false).positionInWindowUs / 1000
                val absStartTime = windowStartTimeMs
                currentTime + Math.abs(absStartTime)
            }) / 1000.0)
        }
        // Long seconds are narrowed to Int here.
        position = time.toInt()
    }

    companion object {
        private const val TAG = "ExoPlayerMeasurementAdapter"
    }
}
