package selsano.view.common.videoplayer.galvanix

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Hides the progress bar once the player reports the ready state, then removes itself from exoPlayer.
 */
class ProgressBarListener(private val videoPlayer: ExoVideoPlayer, val exoPlayer: Player) : Player.Listener
    {
    // Other states are ignored. The bar is hidden before removeListener is called, and the
    // cast throws ClassCastException if exoPlayer is not an ExoPlayer.
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            videoPlayer.progressBar.visibility = View.GONE
            (exoPlayer as ExoPlayer).removeListener(this)
        }
    }

}
