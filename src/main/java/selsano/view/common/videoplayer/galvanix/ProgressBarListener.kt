package selsano.view.common.videoplayer.galvanix

import android.view.View
import com.google.android.exoplayer2.*
import com.google.android.exoplayer2.n0_2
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
import com.google.android.exoplayer2.m2_2
import com.google.android.exoplayer2.y_2

/**
 * Hides the progress bar once the player reports state 3, then passes itself to z0 on exoPlayer.
 */
class ProgressBarListener(private val videoPlayer: ExoVideoPlayer, val exoPlayer: y_2) : r2_2
    {
    // States other than 3 are ignored. The bar is hidden before z0 is called, and the cast throws
    // ClassCastException if exoPlayer is not an n0_2.
    override fun o(playbackState: Int) {
        // 3: ready
        if (playbackState == 3) {
            videoPlayer.progressBar.visibility = View.GONE
            (exoPlayer as n0_2).z0(this)
        }
    }
    // These empty overrides are required by r2_2; only o has an effect in this class.
    override fun b(error: m2_2) {}
    override fun I(metadata: l8.b_2) {
    }

    override fun t(error: u1_2) {
    }

    override fun m(timeline: n3_2, reason: Int) {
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

    override fun a(loading: Boolean) {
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
