/*
 * Receives the SDK's setup result for one DailymotionVideoPlayer and wires the new view into it.
 * On failure the error message goes to the caller through onUrlChanged; on success the view is
 * dropped if the player was released meanwhile, otherwise it is stored, attached full-size to the
 * container, asked for its state, given a new measurement adapter, and onPrepared is called last.
 */
package selsano.view.common.videoplayer

import android.util.Log
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import exoplayer.DailymotionMeasurementAdapter

class VideoPlayerSetupListener(
    private val player: DailymotionVideoPlayer,
    private val callbacks: PlayerCallback
) : Dailymotion.PlayerSetupListener {
    override fun onPlayerSetupFailed(e: PlayerError) {
        callbacks.onUrlChanged(e.message)
        Log.d(this::class.java.simpleName, "VideoPlayer= PlayerView setup failed")
    }

    override fun onPlayerSetupSuccess(playerView: PlayerView) {
        Log.d(this::class.java.simpleName, "VideoPlayer= Player setup success")

        if (player.released) {
            // Clearing the flag lets a later load's setup attach its view normally.
            player.released = false
            Log.d(this::class.java.simpleName, "VideoPlayer= Player should be released")
            playerView.destroy()
            return
        }

        player.playerView = playerView

        playerView.setScaleMode(player.scaleMode.stringValue)

        if (player.autoPlay) {
            playerView.play()
        }

        player.container.addView(
            playerView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        playerView.getState(PlayerStateListener(playerView, player))

        // Each successful setup releases the previous measurement adapter and binds a new one to
        // this player.
        player.adHandler?.apply {
            releaseAdapter()
            measurementAdapter = DailymotionMeasurementAdapter(player.context, player)
        }

        callbacks.onPrepared()
    }
}
