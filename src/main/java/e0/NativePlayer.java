/*
 * Drives a VideoView through the VideoPlayer interface. load() creates the view, adds it to
 * container and hands url to it, so context, container and url must be set first. The other calls
 * act on holder's videoView or mediaPlayer and do nothing, or return 0 or false, while these are
 * null. mediaPlayer is never set in this class. release() removes the view and clears both fields,
 * so calls do nothing again until the next load().
 */
package e0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.VideoView;

import ads.AdHandler;

import app.videoplayer.PlayerActionInvoker;

import player.PlayerHolder;

import selsano.view.common.videoplayer.PlaybackListener;
import selsano.view.common.videoplayer.PlayerCallback;
import selsano.view.common.videoplayer.VideoPlayer;
import selsano.view.common.videoplayer.VideoPreparedListener;

/**
 * The Android VideoView player: plays url in a VideoView added to container. Its VideoView state
 * (videoView, mediaPlayer, playbackListener, autoPlay) sits in holder, which the prepared, info and
 * completion listeners read. It has no ads; getAdConfig returns null.
 */
public final class NativePlayer implements VideoPlayer {
    public Context context;
    public ViewGroup container;
    public String url;
    public PlaybackListener callback;
    public final PlayerHolder holder = new PlayerHolder(2, false);
    public PlayerActionInvoker adsLoader;

    @Override
    public void load(PlayerCallback listener) {
        VideoView videoView = new VideoView(context);
        holder.videoView = videoView;
        // A listener given to addListener before load wins; callback fills the slot only when it
        // is empty.
        if (holder.playbackListener == null) {
            holder.playbackListener = callback;
        }
        // MATCH_PARENT both ways makes the video fill container.
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The prepared listener is attached before the path is set, so it is in place before
        // preparation starts.
        videoView.setOnPreparedListener(new VideoPreparedListener(holder, listener));
        videoView.setVideoPath(url);
    }

    @Override
    public void play() {
        VideoView videoView = (VideoView) holder.videoView;
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void pause() {
        VideoView videoView = (VideoView) holder.videoView;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void release() {
        VideoView videoView = (VideoView) holder.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
            // Taking the view out of container lets the next load add a fresh one without the old
            // one left behind.
            container.removeView(videoView);
        }
        holder.videoView = null;
        holder.mediaPlayer = null;
    }

    @Override
    public void stop() {
        VideoView videoView = (VideoView) holder.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void resume() {
        VideoView videoView = (VideoView) holder.videoView;
        // Unlike play(), resume needs mediaPlayer as well, so it does nothing before that is set.
        if (videoView != null && holder.mediaPlayer != null) {
            videoView.start();
        }
    }

    @Override
    public void reset() {
        // Only seeks to the start; playback state is left as it was.
        seekTo(0L);
    }

    @Override
    public void skipAd() {
    }

    @Override
    public void showAds() {
    }

    @Override
    public void requestAds() {
    }

    @Override
    public void seekTo(long timeMs) {
        VideoView videoView = (VideoView) holder.videoView;
        if (videoView != null) {
            // The long is narrowed to int, so positions above Integer.MAX_VALUE ms (about 24.8
            // days) wrap.
            videoView.seekTo((int) timeMs);
        }
    }

    @Override
    public void showControls() {
        android.media.MediaPlayer mediaPlayer = (android.media.MediaPlayer) holder.mediaPlayer;
        if (mediaPlayer != null) {
            // Sets both channels back to full volume, the reverse of mute().
            mediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public void addListener(PlaybackListener listener) {
        // Replaces any earlier listener; holder keeps just one.
        holder.playbackListener = listener;
    }

    @Override
    public void mute() {
        android.media.MediaPlayer mediaPlayer = (android.media.MediaPlayer) holder.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        holder.autoPlay = autoPlay;
    }

    @Override
    public int getCurrentPosition() {
        VideoView videoView = (VideoView) holder.videoView;
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    @Override
    public int getTotalDuration() {
        VideoView videoView = (VideoView) holder.videoView;
        return videoView != null ? videoView.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        VideoView videoView = (VideoView) holder.videoView;
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isReady() {
        // True only once holder's mediaPlayer is set; release() clears it again.
        return holder.mediaPlayer != null;
    }

    @Override
    public AdHandler getAdConfig() {
        return null;
    }

    @Override
    public void setAdsLoader(PlayerActionInvoker adsLoader) {
        // Only stored; nothing in this class reads it.
        this.adsLoader = adsLoader;
    }

    @Override
    public String getVideoId() {
        return url;
    }
}
