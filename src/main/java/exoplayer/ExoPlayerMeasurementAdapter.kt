package exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.k3_2
import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.y_2

import welmerix.tracking.PlayerInfo

class ExoPlayerMeasurementAdapter(@JvmField val context: Context,
                                  @JvmField val player: y_2,
                                  @JvmField val live: Boolean) : PlayerInfo {

    @JvmField var position: Int = 0
    @JvmField var duration: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    override fun getPlayerSource() = SnapshotProvider(this, 1)

    override fun getWidth(): Int {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                (player as n0_2).q0()?.run {
                    // A width of -1 is skipped so the last known width is kept.
                    if (width != -1) {
                        this@ExoPlayerMeasurementAdapter.width = width
                    }
                }
            } else {
                // Off the main thread the player is not read here; the cached width is returned,
                // which stays 0 until some main-thread read sets it.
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
                (player as n0_2).q0()?.run {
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
        if (!live && (player as n0_2).d0() != -9223372036854775807L) {
            // Milliseconds are rounded to whole seconds, e.g. 12,499 ms gives 12.
            duration = Math.round(player.d0() / 1000.0).toInt()
        }
    }

    fun updatePosition() {
        // While g() is false, position keeps its last value.
        if (!(player as g_2).g()) {
            return
        }

        val time: Long

        if (live) {
            // Live streams report the wall-clock time in seconds
            time = System.currentTimeMillis() / 1000
        } else {
            val player = this.player as n0_2
            val currentTime = player.Y()
            val timeline = player.a0()
            // With an empty timeline the player time is used alone.
            time = Math.round((if (timeline.s()) {
                currentTime
            } else {
                val period = k3_2()
                val windowStartTimeMs = timeline.i(player.X(), period, false).positionInWindowUs / 1000
                val absStartTime = windowStartTimeMs
                // The period offset is added as a positive amount, e.g. 5,000 ms with -2,000,000
                // µs gives 7,000 ms, or 7 s.
                currentTime + Math.abs(absStartTime)
            }) / 1000.0)
        }
        position = time.toInt()
    }

    companion object {
        private const val TAG = "ExoPlayerMeasurementAdapter"
    }
}
