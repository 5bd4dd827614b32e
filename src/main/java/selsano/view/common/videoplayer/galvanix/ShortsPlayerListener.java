package selsano.view.common.videoplayer.galvanix;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import java.util.List;

import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.common.videoplayer.PlaybackListener;

/**
 * Listener attached to one ExoShortsPlayer's player. Only onIsPlayingChanged, onPlayerError,
 * onTimelineChanged and onPlaybackStateChanged act; every other callback
 * is left empty.
 */
public final class ShortsPlayerListener implements Player.Listener {
    final /* synthetic */ BaseShortsPlayer shortsPlayer;
    final /* synthetic */ PlayerCallback listener;

    public ShortsPlayerListener(ExoShortsPlayer exoShortsPlayer, PlayerCallback playerCallback) {
        this.shortsPlayer = exoShortsPlayer;
        this.listener = playerCallback;
    }

    @Override
    public final /* synthetic */ void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final /* synthetic */ void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void onCues(List<Cue> items) {
    }

    @Override
    public final /* synthetic */ void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final /* synthetic */ void onPlayWhenReadyChanged(boolean enabled, int reason) {
    }

    @Override
    public final /* synthetic */ void onDeviceInfoChanged(DeviceInfo state) {
    }

    @Override
    public final /* synthetic */ void onMetadata(Metadata metadata) {
    }

    @Override
    public final /* synthetic */ void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final /* synthetic */ void onVolumeChanged(float volume) {
    }

    @Override
    public final /* synthetic */ void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final /* synthetic */ void onRepeatModeChanged(int mode) {
    }

    @Override
    public final /* synthetic */ void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final /* synthetic */ void onIsLoadingChanged(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final /* synthetic */ void onCues(CueGroup cueGroup) {
    }

    @Override
    public final /* synthetic */ void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final /* synthetic */ void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final /* synthetic */ void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final /* synthetic */ void onPlaybackParametersChanged(PlaybackParameters event) {
    }

    @Override
    public final /* synthetic */ void onPlayerStateChanged(boolean enabled, int state) {
    }

    @Override
    public final /* synthetic */ void onPlaybackSuppressionReasonChanged(int mode) {
    }

    @Override
    public final /* synthetic */ void onRenderedFirstFrame() {
    }

    /**
     * Loading changes go to the PlaybackListener set through addListener. Nothing is forwarded
     * while none is set.
     */
    @Override
    public final void onIsPlayingChanged(boolean isLoading) {
        PlaybackListener playbackListener = this.shortsPlayer.callback;
        if (playbackListener != null) {
            playbackListener.onLoadingChanged(isLoading);
        }
        if (isLoading) {
            ((ExoShortsPlayer) this.shortsPlayer).getClass();
        }
    }

    /**
     * The error's message goes to the PlayerCallback given to the first load, if there is one.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        error.getClass();
        PlayerCallback playerCallback = this.listener;
        if (playerCallback != null) {
            playerCallback.onUrlChanged(error.getMessage());
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        timeline.getClass();
        ExoPlayer exoPlayer = this.shortsPlayer.player;
        if (exoPlayer != null) {
            exoPlayer.getDuration();
        }
    }

    /**
     * Only the ready and ended states are handled. Every other state returns at once.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY) {
            if (playbackState == Player.STATE_ENDED) {
                PlaybackListener playbackListener = this.shortsPlayer.callback;
                if (playbackListener != null) {
                    playbackListener.onFirstFrame();
                }
                this.shortsPlayer.getClass();
                return;
            }
            return;
        }
        // ready makes the ready-state setup run once per player. release clears it with the
        // player, so later returns to the ready state of the same player skip this block.
        if (this.shortsPlayer.ready) {
            return;
        }
        PlayerCallback playerCallback = this.listener;
        if (playerCallback != null) {
            playerCallback.onPrepared();
        }
        PlaybackListener playbackListener2 = this.shortsPlayer.callback;
        if (playbackListener2 != null) {
            playbackListener2.onEnded();
        }
        this.shortsPlayer.ready = true;
        BaseShortsPlayer baseShortsPlayer = this.shortsPlayer;
        // The initial volume comes from startMuted. mute() sets it to 0, and showControls()
        // restores 1.0 only when muted.
        if (baseShortsPlayer.startMuted) {
            baseShortsPlayer.mute();
        } else {
            baseShortsPlayer.showControls();
        }
        // autoPlay defaults to true. requestAds sets playWhenReady on the player; pause makes the same
        // call with false.
        if (this.shortsPlayer.autoPlay) {
            this.shortsPlayer.requestAds();
            BaseShortsPlayer shortsPlayer = this.shortsPlayer;
            // Any earlier job is cancelled and cleared before a new one starts, so at most one
            // position job runs. With no scope the job stays null.
            Job cancellableJob = shortsPlayer.job;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
            shortsPlayer.job = null;
            CoroutineScope coroutineScope = ((ExoShortsPlayer) shortsPlayer).scope;
            // The job polls the position into the seek bar while its scope is active.
            shortsPlayer.job = coroutineScope != null ? CoroutineLauncher.launch(coroutineScope, null, null,
                    (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                            (scope, continuation) -> new PositionPoller(shortsPlayer).collectState(scope, continuation), 3) : null;
        }
    }
}
