/*
 * Declares the video playback callbacks that a PlayerView client can implement. Each of them takes
 * the PlayerView first and has an empty static counterpart in DefaultImpls that takes the listener
 * first. Times, durations and seek targets arrive as long values. The quality, the subtitle label
 * and the two ready lists arrive as strings.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Logger;

import java.util.List;

/**
 * A listener to be notified when video-related events occur in the {@link PlayerView}
 */
@Logger
public interface VideoListener {
    void onVideoStart(PlayerView view);

    /**
     * Progress and time change both carry a single long time, so the two callbacks have the same
     * shape and differ only in which one is called.
     */
    void onVideoProgress(PlayerView view, long time);

    void onVideoTimeChange(PlayerView view, long time);

    void onVideoDurationChange(PlayerView view, long duration);

    void onVideoPlay(PlayerView view);

    void onVideoPlaying(PlayerView view);

    void onVideoPause(PlayerView view);

    void onVideoEnd(PlayerView view);

    /**
     * The start and the end of a seek are separate calls, and each receives a long target time.
     */
    void onVideoSeekStart(PlayerView view, long targetTime);

    void onVideoSeekEnd(PlayerView view, long targetTime);

    void onVideoBuffering(PlayerView view);

    void onVideoQualityChange(PlayerView view, String quality);

    void onVideoSubtitlesChange(PlayerView view, String subtitlesTrackLabel);

    /**
     * The ready callbacks pass whole lists of strings, whereas the quality and subtitle change
     * callbacks pass a single string.
     */
    void onVideoQualitiesReady(PlayerView view, List<String> qualities);

    void onVideoSubtitlesReady(PlayerView view, List<String> subtitlesTracks);

    // No-op defaults for implementers that handle only some callbacks.
    final class DefaultImpls {
        /**
         * Each helper has an empty body and ignores the listener, view and values it is given, so
         * forwarding a callback here discards it.
         */
        public static void onVideoStart(VideoListener listener, PlayerView view) {
        }

        public static void onVideoProgress(VideoListener listener, PlayerView view, long time) {
        }

        public static void onVideoTimeChange(VideoListener listener, PlayerView view, long time) {
        }

        public static void onVideoDurationChange(VideoListener listener, PlayerView view, long duration) {
        }

        public static void onVideoPlay(VideoListener listener, PlayerView view) {
        }

        public static void onVideoPlaying(VideoListener listener, PlayerView view) {
        }

        public static void onVideoPause(VideoListener listener, PlayerView view) {
        }

        public static void onVideoEnd(VideoListener listener, PlayerView view) {
        }

        public static void onVideoSeekStart(VideoListener listener, PlayerView view, long targetTime) {
        }

        public static void onVideoSeekEnd(VideoListener listener, PlayerView view, long targetTime) {
        }

        public static void onVideoBuffering(VideoListener listener, PlayerView view) {
        }

        public static void onVideoQualityChange(VideoListener listener, PlayerView view, String quality) {
        }

        public static void onVideoSubtitlesChange(VideoListener listener, PlayerView view, String subtitlesTrackLabel) {
        }

        public static void onVideoQualitiesReady(VideoListener listener, PlayerView view, List<String> qualities) {
        }

        public static void onVideoSubtitlesReady(VideoListener listener, PlayerView view, List<String> subtitlesTracks) {
        }
    }
}
