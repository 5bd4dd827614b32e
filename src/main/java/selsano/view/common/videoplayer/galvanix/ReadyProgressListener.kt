package selsano.view.common.videoplayer.galvanix

import android.view.View
import com.google.android.exoplayer2.*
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

/**
 * Same steps as ProgressBarListener, but the player is read from videoPlayer.player, so no cast is
 * needed.
 */
class ReadyProgressListener(private val videoPlayer: ExoVideoPlayer) : r2_2
    {
    // Only state 3 acts. When videoPlayer.player is null, z0 is skipped while the bar is still
    // hidden.
    override fun o(playbackState: Int) {
        // 3: ready
        if (playbackState == 3) {
            videoPlayer.progressBar.visibility = View.GONE
            videoPlayer.player?.z0(this)
        }
    }
    // The remaining overrides are empty; no other event changes anything here.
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
