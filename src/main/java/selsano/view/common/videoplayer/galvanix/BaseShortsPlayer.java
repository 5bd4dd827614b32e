package selsano.view.common.videoplayer.galvanix;

import androidx.room.p0_2;

import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.ui.PlayerView;

import coroutines.h1_2;
import dm.j0_2;
import coroutines.o1_2;

import kotlinx.coroutines.flow.Flow;
import gm.f0_2;

import helpers.BooleanHelper;

import util.threadlocal.o_2;

import lambdas.InitializerLambda;

import playeractions.ActionFlow;
import app.videoplayer.PlayerActionInvoker;

import selsano.view.common.videoplayer.PlaybackListener;
import selsano.view.common.videoplayer.VideoPlayer;

/**
 * Shared state and controls for shorts playback. play, showAds and the listener cast this to
 * ExoShortsPlayer, so any other subclass would throw ClassCastException there.
 */
public abstract class BaseShortsPlayer implements VideoPlayer {
    public n0_2 player;
    public boolean ready;
    /**
     * Holds at most one running coroutine. The listener replaces it, and release cancels it.
     */
    public o1_2 job = null;
    public boolean muted = false;
    public boolean autoPlay = true;
    public boolean startMuted = false;
    public PlaybackListener callback = null;
    public final Flow ioScope;

    /**
     * ioScope is built from an ActionState flow in mode 1. The listener's job uses mode 0.
     */
    public BaseShortsPlayer() {
        InitializerLambda initializer = new InitializerLambda(this, 27);
        kotlin.LazyKt.lazy(initializer);
        ActionState action = new ActionState(this, null, 1);
        ActionFlow flow = new ActionFlow(action);
        km.f_2 dispatcher = j0_2.a;
        ioScope = f0_2.l(flow, o_2.a);
    }

    @Override public final void setAutoPlay(boolean enabled) {
        this.autoPlay = enabled;
    }

    @Override public final void reset() {
        n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            // Seeks within the current item, W(). -9223372036854775807L is Long.MIN_VALUE + 1, the
            // value ExoPlayer uses for an unset time.
            exoPlayer.h(exoPlayer.W(), -9223372036854775807L, false);
        }
    }

    @Override public final void play() {
        PlayerView playerView = ((ExoShortsPlayer) this).playerView;
        playerView.setUseController(true);
        playerView.n(playerView.m());
    }

    /**
     * The argument is in seconds and the player takes milliseconds, so 12 becomes 12000.
     */
    @Override public final void seekTo(long positionSeconds) {
        g_2 basePlayer = this.player;
        if (basePlayer != null) {
            basePlayer.i(5, positionSeconds * 1000);
        }
    }

    @Override public final void stop() {
    }

    @Override public final void resume() {
    }

    @Override public final int getTotalDuration() {
        n0_2 exoPlayer = this.player;
        // The cast to int happens before the division. So 95400 ms gives 95, but values above
        // Integer.MAX_VALUE ms wrap before dividing.
        return (int) p0_2.n(exoPlayer != null ? Long.valueOf(exoPlayer.d0()) : null) / 1000;
    }

    @Override public final void showControls() {
        // Together with mute(), this keeps the muted flag in step with the volume.
        if (this.muted) {
            n0_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.N0(1.0f);
            }
            this.muted = false;
        }
    }

    @Override public final boolean isPlaying() {
        g_2 basePlayer = this.player;
        return BooleanHelper.isTrue(basePlayer != null ? Boolean.valueOf(basePlayer.g()) : null);
    }

    @Override public final void skipAd() {
    }

    @Override public final void requestAds() {
        n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.F0(true);
        }
    }

    @Override public final void addListener(PlaybackListener playbackListener) {
        this.callback = playbackListener;
    }

    @Override public final void showAds() {
        PlayerView playerView = ((ExoShortsPlayer) this).playerView;
        playerView.setUseController(false);
        playerView.h();
    }

    @Override public final void mute() {
        if (!this.muted) {
            n0_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.N0(0.0f);
            }
            this.muted = true;
        }
    }

    @Override public final boolean isMuted() {
        return false;
    }

    @Override public final int getCurrentPosition() {
        n0_2 exoPlayer = this.player;
        return (int) p0_2.n(exoPlayer != null ? Long.valueOf(exoPlayer.Y()) : null) / 1000;
    }

    @Override public final boolean isReady() {
        return this.player == null;
    }

    @Override public final void pause() {
        n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.F0(false);
        }
    }

    @Override public final void setAdsLoader(PlayerActionInvoker playerActionInvoker) {
    }

    /**
     * Frees the player, then cancels and clears the job. The player field keeps its reference.
     */
    @Override public final void release() {
        n0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.y0();
        }
        h1_2 cancellableJob = this.job;
        if (cancellableJob != null) {
            cancellableJob.h(null);
        }
        this.job = null;
    }
}
