/*
 * Builds the video player fragment's player from the source's player type and records it on the
 * fragment. It then wires an ads loader, starts loading and adds a listener, in that order.
 * ExoPlayer and Fenbenix players draw into the shared player view, while Dailymotion hides that
 * view and receives extra parameters; unmatched types produce no player.
 */
package app.videoplayer

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.playerbridge.PlayerHost
import galvanix.PlayerType as DailymotionKeys
import selsano.view.common.components.feature.VideoSourceData
import selsano.view.common.videoplayer.DailymotionVideoPlayer
import selsano.view.common.videoplayer.FenbenixVideoPlayer
import selsano.view.common.videoplayer.ExoPlayerVideoPlayer
import selsano.view.common.videoplayer.PlayerType
import selsano.view.features.player.presentation.VideoPlayerFragment

/** Sets up the video page's player: the player type picks the player, which then loads and reports to the page. */
object PlayerSetupCoroutine {
    fun VideoPlayerFragment.setupPlayer(videoSource: VideoSourceData, m3uSource: Map<String, String>?, m3uTitle: String?, m3uDesc: String?) {
        // With no binding, setup does nothing and the fragment's player field is left as it was.
        binding?.let { b ->
            val lp = b.playerContainer
            val playerView = b.pvPlayer
            val videoPlayer = when (videoSource.playerType) {
                PlayerType.EXOPLAYER -> {
                    playerView.visibility = View.VISIBLE
                    ExoPlayerVideoPlayer(requireActivity(), playerView, videoSource.url, m3uTitle, viewLifecycleOwner.lifecycleScope, lp, adHandler, 0)
                }
                PlayerType.FENBENIX -> {
                    playerView.visibility = View.VISIBLE
                    FenbenixVideoPlayer(requireActivity(), playerView, videoSource.url, lp, adHandler, PlayerActionInvoker(this, 1))
                }
                PlayerType.DAILYMOTION -> {
                    playerView.visibility = View.GONE
                    // Copies the m3u parameters and adds a description url and a fixed plcmt
                    // value. A description starting with "http" (https included) is kept as is,
                    // any other is appended to the site host, and null gives the host alone. With
                    // no m3u parameters the map is empty and neither entry is added.
                    val params = m3uSource?.toMutableMap()?.apply {
                        put("descriptionurl", if (m3uDesc?.startsWith("http") == true) m3uDesc else "https://www.broadcaster.example${m3uDesc ?: ""}")
                        put("plcmt", "1")
                    } ?: mapOf()
                    DailymotionVideoPlayer(requireActivity(), videoSource.url, DailymotionKeys.GENERAL_PLAYER.id, lp, adHandler = adHandler, extraParams = params)
                }
                else -> {
                    // Unmatched player types pass a message to this call and yield a null player.
                    com.google.android.material.datepicker.e_2.z(requireContext(), "Video player can not created!")
                    null
                }
            }
            // A null player hides the player view, and the safe calls below then skip the ads
            // loader, load and listener.
            player = videoPlayer
            if (videoPlayer == null) playerView.visibility = View.GONE
            player?.setAdsLoader(PlayerActionInvoker(this, 2))
            player?.load(VideoPlayerFragmentAction(this, 0))
            player?.addListener(PlayerHost(this, 23))
        }
    }
}
