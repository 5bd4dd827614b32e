package selsano.view.common.videoplayer.galvanix

import android.view.View
import com.google.android.exoplayer2.Player

/**
 * Same steps as ProgressBarListener, but the player is read from videoPlayer.player, so no cast is
 * needed.
 */
class ReadyProgressListener(private val videoPlayer: ExoVideoPlayer) : Player.Listener
    {
    // Only the ready state acts. When videoPlayer.player is null, removeListener is skipped while the
    // bar is still hidden.
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            videoPlayer.progressBar.visibility = View.GONE
            videoPlayer.player?.removeListener(this)
        }
    }

}
