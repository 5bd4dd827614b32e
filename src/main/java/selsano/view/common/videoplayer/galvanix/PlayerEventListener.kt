package selsano.view.common.videoplayer.galvanix

import android.view.View
import androidx.room.p0_2
import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.m2_2
import com.google.android.exoplayer2.n3_2
import com.google.android.exoplayer2.o2_2
import com.google.android.exoplayer2.p2_2
import com.google.android.exoplayer2.q2_2
import com.google.android.exoplayer2.q3_2
import com.google.android.exoplayer2.r2_2
import com.google.android.exoplayer2.s1_2
import com.google.android.exoplayer2.s2_2
import com.google.android.exoplayer2.u1_2
import com.google.android.exoplayer2.video.c0_2
import selsano.view.R
import selsano.view.common.videoplayer.SeekBarListener
import selsano.view.common.videoplayer.PlayerCallback

/**
 * listener is the PlayerCallback passed in, separate from videoPlayer.listener; either may be
 * null.
 */
class PlayerEventListener(private val videoPlayer: ExoVideoPlayer,
                          private val listener: PlayerCallback?
) : r2_2
    {

    override fun o(state: Int) {
        when(state) {
            // ready
            3 -> {
                // firstReady makes this block run once per player, so later state 3 reports change
                // nothing.
                if(!videoPlayer.firstReady) {
                    listener?.onPrepared()
                    videoPlayer.listener?.onEnded()
                    videoPlayer.firstReady = true
                    videoPlayer.progressBar.visibility = View.GONE
                    videoPlayer.muteButton.visibility = View.VISIBLE
                    videoPlayer.playPauseFrame.visibility = View.VISIBLE
                    // On the first ready, loading chooses between mute() and showControls().
                    if (videoPlayer.loading) {
                        videoPlayer.mute()
                    } else {
                        videoPlayer.showControls()
                    }
                    if (videoPlayer.playWhenReady) {
                        // initialPosition is scaled by 1000 before the call, e.g. 12 becomes
                        // 12000L.
                        videoPlayer.player?.i(
                            5,
                            (videoPlayer.initialPosition * 1000).toLong()
                        )
                        // Ads are requested only while attached, but progress updates start either
                        // way.
                        if (videoPlayer.attached) {
                            videoPlayer.requestAds()
                        }
                        videoPlayer.startProgressUpdates()
                    }
                }
            }
            // ended
            4 -> {
                // This runs on every state 4 report, not just the first.
                videoPlayer.listener?.onFirstFrame()
            }
        }
    }
    override fun b(error: m2_2) {
        listener?.onUrlChanged(error.message)
    }
    override fun I(metadata: l8.b_2) {
    }

    override fun t(error: u1_2) {
    }

    override fun m(timeline: n3_2, reason: Int) {
        // -9223372036854775807L marks an unknown duration
        if(videoPlayer.player?.d0() != -9223372036854775807L) {
            videoPlayer.muteButton.visibility = View.VISIBLE
            videoPlayer.muteButton.setImageResource(
                if (videoPlayer.muted) R.drawable.ic_sound_off else R.drawable.ic_sound_on
            )
            videoPlayer.muteButton.setOnClickListener(PlayerControlClickListener(videoPlayer, 0))
            videoPlayer.playPauseFrame.setOnClickListener(PlayerControlClickListener(videoPlayer, 1))
            videoPlayer.seekBar.visibility = View.VISIBLE
            // The value is converted to Int, then divided by 1000 with integer division, e.g.
            // 95400 gives 95.
            videoPlayer.seekBar.max = p0_2.n(videoPlayer.player?.d0())
                .toInt() / 1000
            videoPlayer.seekBar.setOnSeekBarChangeListener(SeekBarListener(videoPlayer, 1))
        }
    }

    override fun C(
        trackGroups: List<*>
    ) {

    }
    override fun i(isLoading: Boolean) {
    }

    override fun x(playWhenReady: Boolean, playbackState: Int) {
    }
    override fun A(timeline: s1_2, reason: Int) {
    }
    override fun k(playbackParameters: p2_2) {
    }

    override fun e(repeatMode: Int) {
    }

    override fun u(shuffleModeEnabled: Boolean) {
    }

    override fun J(error: m2_2) {
    }

    override fun y(reason: Int) {
    }

    override fun q(cues: com.google.android.exoplayer2.text.e_2) {
    }

    // true sets the pause icon and false the play icon; onLoadingChanged receives the same flag
    // first.
    override fun a(isPlaying: Boolean) {
        videoPlayer.listener?.onLoadingChanged(isPlaying)
        val resourceDrawable = when(isPlaying) {
            true -> R.drawable.ic_pause_galvanix
            else -> R.drawable.ic_play_galvanix
        }
        videoPlayer.playPauseButton.setBackgroundResource(resourceDrawable)
    }
    override fun v(playbackParameters: q2_2) {
    }

    override fun s(reason: Int, oldPosition: s2_2, newPosition: s2_2) {
    }
    override fun D(videoSize: c0_2) {
    }

    override fun d(width: Int, height: Int) {
    }
    override fun f(parameters: q3_2) {
    }

    override fun c(playbackSpeed: Float) {
    }
    override fun z() {
    }

    override fun B(
        isPlaying: Boolean
    ) {
    }

    override fun F(error: o2_2) {
    }

    override fun E(playWhenReady: Boolean, playbackState: Int) {
    }

}
