package selsano.view.common.videoplayer.galvanix

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Hides the progress bar once the player reports state 3, then removes itself from exoPlayer.
 */
class ProgressBarListener(private val videoPlayer: ExoVideoPlayer, val exoPlayer: Player) : Player.Listener
    {
    // States other than 3 are ignored. The bar is hidden before removeListener is called, and the
    // cast throws ClassCastException if exoPlayer is not an ExoPlayer.
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3: ready
        if (playbackState == 3) {
            videoPlayer.progressBar.visibility = View.GONE
            (exoPlayer as ExoPlayer).removeListener(this)
        }
    }

}
