/*
 * Base VideoPlayer that wraps an optional ExoPlayer plus the flags the playback listener reads and
 * writes. Most methods copy player into a local and do nothing while it is null, so they have no
 * effect before load or after release. The subclass's load creates the player. The listener then
 * sets ready, applies startMuted and autoPlay, and stores a position job in job, which release
 * cancels. play and showAds cast this to ExoShortsPlayer to reach its view, so any other subclass
 * fails there with ClassCastException.
 */
package selsano.view.common.videoplayer.galvanix;

import androidx.room.p0_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.videoplayer.PlayerActionInvoker;

import selsano.view.common.videoplayer.PlaybackListener;
import selsano.view.common.videoplayer.VideoPlayer;

public abstract class BaseShortsPlayer implements VideoPlayer {
    public ExoPlayer player;
    /**
     * Guard that the listener reads and sets in its ready-state handling; release resets it to
     * false.
     */
    public boolean ready;
    /**
     * Position-collecting job started by the listener. Only the latest one is kept, and release
     * cancels it.
     */
    public Job job = null;
    /**
     * Records whether mute last set the volume to 0. mute and showControls touch the player only
     * when this flag changes, so repeated calls do nothing.
     */
    public boolean muted = false;
    public boolean autoPlay = true;
    /**
     * When true, the listener mutes at the first ready state; otherwise it calls showControls,
     * which restores volume 1.0 if muted.
     */
    public boolean startMuted = false;
    public PlaybackListener callback = null;
    public final Flow ioScope;

    /**
     * ioScope is the player's position, polled on the main thread. The listener's job collects it.
     */
    public BaseShortsPlayer() {
        ioScope = FlowKt.flowOn(new PositionPoller(this).pollPosition(), Dispatchers.getMain());
    }

    @Override public final void setAutoPlay(boolean enabled) {
        this.autoPlay = enabled;
    }

    @Override public final void reset() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Seeks to the default position of the current item (an unset time).
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), C.TIME_UNSET);
        }
    }

    @Override public final void play() {
        // Requires the runtime type to be ExoShortsPlayer. The controller is enabled and shown,
        // while playback state is left unchanged.
        PlayerView playerView = ((ExoShortsPlayer) this).playerView;
        playerView.setUseController(true);
        playerView.showController();
    }

    @Override public final void seekTo(long positionSeconds) {
        ExoPlayer basePlayer = this.player;
        if (basePlayer != null) {
            // Converts seconds to the milliseconds ExoPlayer expects: 5 becomes 5000.
            basePlayer.seekTo(positionSeconds * 1000);
        }
    }

    @Override public final void stop() {
    }

    @Override public final void resume() {
    }

    @Override public final int getTotalDuration() {
        ExoPlayer exoPlayer = this.player;
        // The result of p0_2.n is cast to int and then integer-divided by 1000, so 12345
        // milliseconds gives 12 seconds.
        return (int) p0_2.n(exoPlayer != null ? Long.valueOf(exoPlayer.getDuration()) : null) / 1000;
    }

    @Override public final void showControls() {
        // Undoes mute: volume goes back to 1.0 and muted clears. When already unmuted, nothing
        // happens.
        if (this.muted) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setVolume(1.0f);
            }
            this.muted = false;
        }
    }

    @Override public final boolean isPlaying() {
        ExoPlayer basePlayer = this.player;
        return basePlayer != null && basePlayer.isPlaying();
    }

    @Override public final void skipAd() {
    }

    @Override public final void requestAds() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Starts or continues playback once the player is prepared; the listener calls this
            // when autoPlay is set.
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override public final void addListener(PlaybackListener playbackListener) {
        this.callback = playbackListener;
    }

    @Override public final void showAds() {
        PlayerView playerView = ((ExoShortsPlayer) this).playerView;
        // Turns the controller off and hides it, the opposite of what play does to the view.
        playerView.setUseController(false);
        playerView.hideController();
    }

    @Override public final void mute() {
        if (!this.muted) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setVolume(0.0f);
            }
            this.muted = true;
        }
    }

    @Override public final boolean isMuted() {
        return this.muted;
    }

    @Override public final int getCurrentPosition() {
        ExoPlayer exoPlayer = this.player;
        return (int) p0_2.n(exoPlayer != null ? Long.valueOf(exoPlayer.getCurrentPosition()) : null) / 1000;
    }

    @Override public final boolean isReady() {
        // Readiness here means only that a player exists, not that the ready flag is set.
        return this.player != null;
    }

    @Override public final void pause() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override public final void setAdsLoader(PlayerActionInvoker playerActionInvoker) {
    }

    /**
     * Frees and clears the player and its ready flag, then cancels and clears the job.
     */
    @Override public final void release() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Fields are cleared even when player was already null, so a second release leaves the
        // same state, and the next load builds a fresh player.
        this.player = null;
        this.ready = false;
        Job cancellableJob = this.job;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        this.job = null;
    }
}
