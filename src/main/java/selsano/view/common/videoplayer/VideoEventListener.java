/*
 * Mirrors video playback events from the player SDK into the owning player's state and its
 * listeners. Play, playing and start set the started flag, and pause and end clear it. Play and
 * pause also run the player's action invoker, while start and end notify the playback listener.
 * Time updates store the current position and report progress to the listener both as a percentage
 * and as raw duration and position. Events not handled here only run the interface's default
 * handling.
 */
package selsano.view.common.videoplayer;

import app.videoplayer.PlayerActionInvoker;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

import java.util.List;

public final class VideoEventListener implements VideoListener {
    public final DailymotionVideoPlayer player;

    public VideoEventListener(DailymotionVideoPlayer dailymotionVideoPlayer) {
        this.player = dailymotionVideoPlayer;
    }

    @Override
    public final void onVideoBuffering(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoBuffering(this, playerView);
    }

    @Override
    public final void onVideoDurationChange(PlayerView playerView, long duration) {
        VideoListener.DefaultImpls.onVideoDurationChange(this, playerView, duration);
    }

    @Override
    public final void onVideoEnd(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoEnd(this, playerView);
        DailymotionVideoPlayer playerVar = this.player;
        PlaybackListener playbackListener = playerVar.listener;
        if (playbackListener != null) {
            // The listener is notified before started is cleared.
            playbackListener.onFirstFrame();
        }
        playerVar.started = false;
    }

    @Override
    public final void onVideoPause(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoPause(this, playerView);
        DailymotionVideoPlayer playerVar = this.player;
        // started is updated before the invoker runs, both here and on play, so the invoker sees
        // the new state.
        playerVar.started = false;
        PlayerActionInvoker playerActionInvoker = playerVar.callbacks;
        if (playerActionInvoker != null) {
            playerActionInvoker.invoke();
        }
    }

    @Override
    public final void onVideoPlay(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoPlay(this, playerView);
        DailymotionVideoPlayer playerVar = this.player;
        playerVar.started = true;
        PlayerActionInvoker playerActionInvoker = playerVar.callbacks;
        if (playerActionInvoker != null) {
            playerActionInvoker.invoke();
        }
    }

    @Override
    public final void onVideoPlaying(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoPlaying(this, playerView);
        // Only the flag is set here; neither the listener nor the invoker is called.
        this.player.started = true;
    }

    @Override
    public final void onVideoProgress(PlayerView playerView, long progress) {
        VideoListener.DefaultImpls.onVideoProgress(this, playerView, progress);
    }

    @Override
    public final void onVideoQualitiesReady(PlayerView playerView, List list) {
        VideoListener.DefaultImpls.onVideoQualitiesReady(this, playerView, list);
    }

    @Override
    public final void onVideoQualityChange(PlayerView playerView, String quality) {
        VideoListener.DefaultImpls.onVideoQualityChange(this, playerView, quality);
    }

    @Override
    public final void onVideoSeekEnd(PlayerView playerView, long position) {
        VideoListener.DefaultImpls.onVideoSeekEnd(this, playerView, position);
    }

    @Override
    public final void onVideoSeekStart(PlayerView playerView, long position) {
        VideoListener.DefaultImpls.onVideoSeekStart(this, playerView, position);
    }

    @Override
    public final void onVideoStart(PlayerView playerView) {
        VideoListener.DefaultImpls.onVideoStart(this, playerView);
        DailymotionVideoPlayer playerVar = this.player;
        PlaybackListener playbackListener = playerVar.listener;
        if (playbackListener != null) {
            playbackListener.onEnded();
        }
        playerVar.started = true;
    }

    @Override
    public final void onVideoSubtitlesChange(PlayerView playerView, String subtitles) {
        VideoListener.DefaultImpls.onVideoSubtitlesChange(this, playerView, subtitles);
    }

    @Override
    public final void onVideoSubtitlesReady(PlayerView playerView, List list) {
        VideoListener.DefaultImpls.onVideoSubtitlesReady(this, playerView, list);
    }

    @Override
    public final void onVideoTimeChange(PlayerView playerView, long time) {
        VideoListener.DefaultImpls.onVideoTimeChange(this, playerView, time);
        // The long time is narrowed to int, which keeps values only up to 2147483647.
        int position = (int) time;
        DailymotionVideoPlayer playerVar = this.player;
        playerVar.currentPosition = position;
        PlaybackListener playbackListener = playerVar.listener;
        if (playbackListener != null) {
            int duration = playerVar.duration;
            // Percentage of position over duration in float, truncated to int: position 30 with
            // duration 120 gives 25, position 50 gives 41; a duration of 0 or less gives 0 instead
            // of dividing by zero.
            playbackListener.onSizeChanged(position, duration > 0 ? (int) ((((float) position) * 100) / duration) : 0);
        }
        // The listener is read again from the player rather than reusing the earlier local.
        PlaybackListener playbackListener2 = this.player.listener;
        if (playbackListener2 != null) {
            // Duration comes first and position second here, the reverse of the argument order in
            // the call above.
            playbackListener2.onProgress(playerVar.duration, playerVar.currentPosition);
        }
    }
}
