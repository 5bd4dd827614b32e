package app.videoplayer

import android.util.Log
import android.view.View
import selsano.view.common.videoplayer.PlayerCallback
import selsano.view.features.player.presentation.VideoPlayerFragment

/**
 * The video page's player callback (kind 0, the only one set up): a failed setup shows the page's
 * error view with the reason logged; a prepared player hides it again.
 */
class VideoPlayerFragmentAction(private val fragment: VideoPlayerFragment, private val kind: Int) : PlayerCallback {
    override fun onPrepared() {
        fragment.binding?.errorView?.visibility = View.GONE
    }

    override fun onUrlChanged(url: String?) {
        Log.d("VideoPlayerFragment", "player setup failed: $url")
        fragment.binding?.errorView?.visibility = View.VISIBLE
    }
}
