package selsano.view.common.videoplayer.galvanix;

import com.google.android.exoplayer2.m2_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.n3_2;
import com.google.android.exoplayer2.o2_2;
import com.google.android.exoplayer2.p2_2;
import com.google.android.exoplayer2.q2_2;
import com.google.android.exoplayer2.q3_2;
import com.google.android.exoplayer2.r2_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.s2_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.text.e_2;
import com.google.android.exoplayer2.video.c0_2;

import coroutines.h1_2;
import kotlinx.coroutines.CoroutineScope;
import dm.z_2;
import java.util.List;

import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.common.videoplayer.PlaybackListener;

/**
 * Listener attached to one ExoShortsPlayer's player. Only a, b, m and o act; every other callback
 * is left empty.
 */
public final class ShortsPlayerListener implements r2_2 {
    final /* synthetic */ BaseShortsPlayer this$0;
    final /* synthetic */ PlayerCallback $listener;

    public ShortsPlayerListener(ExoShortsPlayer exoShortsPlayer, PlayerCallback playerCallback) {
        this.this$0 = exoShortsPlayer;
        this.$listener = playerCallback;
    }

    @Override
    public final /* synthetic */ void A(s1_2 mediaItem, int reason) {
    }

    @Override
    public final /* synthetic */ void B(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void C(List items) {
    }

    @Override
    public final /* synthetic */ void D(c0_2 videoSize) {
    }

    @Override
    public final /* synthetic */ void E(boolean enabled, int reason) {
    }

    @Override
    public final /* synthetic */ void F(o2_2 state) {
    }

    @Override
    public final /* synthetic */ void I(l8.b_2 metadata) {
    }

    @Override
    public final /* synthetic */ void J(m2_2 error) {
    }

    @Override
    public final /* synthetic */ void c(float volume) {
    }

    @Override
    public final /* synthetic */ void d(int width, int height) {
    }

    @Override
    public final /* synthetic */ void e(int mode) {
    }

    @Override
    public final /* synthetic */ void f(q3_2 tracks) {
    }

    @Override
    public final /* synthetic */ void i(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void k(p2_2 commands) {
    }

    @Override
    public final /* synthetic */ void q(e_2 cueGroup) {
    }

    @Override
    public final /* synthetic */ void s(int reason, s2_2 oldPosition, s2_2 newPosition) {
    }

    @Override
    public final /* synthetic */ void t(u1_2 mediaMetadata) {
    }

    @Override
    public final /* synthetic */ void u(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void v(q2_2 event) {
    }

    @Override
    public final /* synthetic */ void x(boolean enabled, int state) {
    }

    @Override
    public final /* synthetic */ void y(int mode) {
    }

    @Override
    public final /* synthetic */ void z() {
    }

    /**
     * Loading changes go to the PlaybackListener set through addListener. Nothing is forwarded
     * while none is set.
     */
    @Override
    public final void a(boolean isLoading) {
        PlaybackListener playbackListener = this.this$0.callback;
        if (playbackListener != null) {
            playbackListener.onLoadingChanged(isLoading);
        }
        if (isLoading) {
            ((ExoShortsPlayer) this.this$0).getClass();
        }
    }

    /**
     * The error's message goes to the PlayerCallback given to the first load, if there is one.
     */
    @Override
    public final void b(m2_2 error) {
        error.getClass();
        PlayerCallback playerCallback = this.$listener;
        if (playerCallback != null) {
            playerCallback.onUrlChanged(error.getMessage());
        }
    }

    @Override
    public final void m(n3_2 timeline, int reason) {
        timeline.getClass();
        n0_2 exoPlayer = this.this$0.player;
        if (exoPlayer != null) {
            exoPlayer.d0();
        }
    }

    /**
     * Only states 3 and 4 are handled. Every other state returns at once.
     */
    @Override
    public final void o(int playbackState) {
        if (playbackState != 3) {
            if (playbackState == 4) {
                PlaybackListener playbackListener = this.this$0.callback;
                if (playbackListener != null) {
                    playbackListener.onFirstFrame();
                }
                this.this$0.getClass();
                return;
            }
            return;
        }
        // ready makes the state-3 setup run once per player. Nothing in these classes clears it,
        // so later returns to state 3 skip this block.
        if (this.this$0.ready) {
            return;
        }
        PlayerCallback playerCallback = this.$listener;
        if (playerCallback != null) {
            playerCallback.onPrepared();
        }
        PlaybackListener playbackListener2 = this.this$0.callback;
        if (playbackListener2 != null) {
            playbackListener2.onEnded();
        }
        this.this$0.ready = true;
        BaseShortsPlayer baseShortsPlayer = this.this$0;
        // The initial volume comes from startMuted. mute() sets it to 0, and showControls()
        // restores 1.0 only when muted.
        if (baseShortsPlayer.startMuted) {
            baseShortsPlayer.mute();
        } else {
            baseShortsPlayer.showControls();
        }
        // autoPlay defaults to true. requestAds calls F0(true) on the player; pause makes the same
        // call with false.
        if (this.this$0.autoPlay) {
            this.this$0.requestAds();
            BaseShortsPlayer shortsPlayer = this.this$0;
            // Any earlier job is cancelled and cleared before a new one starts, so at most one
            // mode-0 ActionState job runs. With no scope the job stays null.
            h1_2 cancellableJob = shortsPlayer.job;
            if (cancellableJob != null) {
                cancellableJob.h(null);
            }
            shortsPlayer.job = null;
            CoroutineScope coroutineScope = ((ExoShortsPlayer) shortsPlayer).scope;
            shortsPlayer.job = coroutineScope != null ? z_2.q(coroutineScope, null, null, new ActionState(this.this$0, null, 0), 3) : null;
        }
    }
}
