package exoplayer

import android.content.Context
import selsano.view.common.videoplayer.DailymotionVideoPlayer
import welmerix.tracking.PlayerInfo

/**
 * The Dailymotion twin of ExoPlayerMeasurementAdapter: the web player reports its size, duration
 * and position to DailymotionVideoPlayer, and the measurement reads them from there.
 */
class DailymotionMeasurementAdapter(@JvmField val context: Context,
                                    @JvmField val player: DailymotionVideoPlayer) : PlayerInfo {

    override fun getPlayerSource() = SnapshotProvider(this, 0)

    override fun getWidth(): Int = player.width

    override fun getHeight(): Int = player.height

    override fun getDuration(): Int = player.duration

    override fun getPosition(): Int = player.currentPosition
}
