/*
 * Declares the player-level callbacks that a PlayerView client can implement, with a matching
 * static no-op in DefaultImpls for each. Every callback except onFullscreenRequested receives the
 * PlayerView first. onFullscreenRequested receives only a DialogFragment, so an implementer that
 * needs the view must keep its own reference.
 */
package com.dailymotion.player.android.sdk.listeners;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Logger;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * A listener to be notified when a player-related event occurs in the {@link PlayerView}
 */
@Logger
public interface PlayerListener {
    void onPlayerScaleModeChange(PlayerView view, String scaleMode);

    void onFullscreenRequested(DialogFragment mode);

    void onFullscreenExit(PlayerView view);

    /**
     * The permission, speed-change and video-change callbacks pass PlayerEvent objects, and errors
     * pass a PlayerError. The other callbacks pass plain values or only the view.
     */
    void onPlayerPlaybackPermission(PlayerView view, PlayerEvent.PlaybackPermission event);

    void onPlayerStart(PlayerView view);

    void onPlayerCriticalPathReady(PlayerView view);

    void onPlayerPlaybackSpeedChange(PlayerView view, PlayerEvent.PlaybackSpeedChange event);

    /**
     * The volume and the muted flag arrive together in one call, so an implementer sees both
     * values at once rather than through separate callbacks.
     */
    void onPlayerVolumeChange(PlayerView view, long volume, boolean muted);

    void onPlayerEnd(PlayerView view);

    void onPlayerVideoChange(PlayerView view, PlayerEvent.VideoChange event);

    void onPlayerError(PlayerView view, PlayerError error);

    // No-op defaults for implementers that handle only some callbacks.
    final class DefaultImpls {
        /**
         * As in the other listeners, each helper takes the listener as its first argument and has
         * an empty body, so delegating to it ignores the event.
         */
        public static void onPlayerScaleModeChange(PlayerListener listener, PlayerView view, String scaleMode) {
        }

        public static void onFullscreenRequested(PlayerListener listener, DialogFragment mode) {
        }

        public static void onFullscreenExit(PlayerListener listener, PlayerView view) {
        }

        public static void onPlayerPlaybackPermission(PlayerListener listener, PlayerView view,
                PlayerEvent.PlaybackPermission event) {
        }

        public static void onPlayerStart(PlayerListener listener, PlayerView view) {
        }

        public static void onPlayerCriticalPathReady(PlayerListener listener, PlayerView view) {
        }

        public static void onPlayerPlaybackSpeedChange(PlayerListener listener, PlayerView view,
                PlayerEvent.PlaybackSpeedChange event) {
        }

        public static void onPlayerVolumeChange(PlayerListener listener, PlayerView view, long volume, boolean muted) {
        }

        public static void onPlayerEnd(PlayerListener listener, PlayerView view) {
        }

        public static void onPlayerVideoChange(PlayerListener listener, PlayerView view, PlayerEvent.VideoChange event) {
        }

        public static void onPlayerError(PlayerListener listener, PlayerView view, PlayerError error) {
        }
    }
}
