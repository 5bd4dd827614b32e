package player;

import com.google.android.exoplayer2.PlaybackException;

/**
 * What the Fenbenix player bridge tells its listener (ExoPlayerAdapter) about the player. The relay
 * (PlayerEventRelay) speaks in the player's own events; the defaults hand those on to the
 * listener's: playing changes to play-when-ready, surface size to video size, a new timeline to the
 * loaded playlist (its manifest). Playback-state and position-discontinuity changes have no
 * listener step of their own.
 */
public interface PlayerCallback {
    void onVideoSizeChanged(int width, int height);

    void onPrepared();

    void onBuffering();

    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onVolumeChanged(float volume);

    void onSeek();

    void onPlaylistLoaded(Object manifest);

    void onPlayerError(PlaybackException error);

    default void onLoadingChanged(boolean playing) {
        onPlayWhenReadyChanged(playing);
    }

    default void onSurfaceSizeChanged(int width, int height) {
        onVideoSizeChanged(width, height);
    }

    default void onTimelineChanged(Object manifest) {
        onPlaylistLoaded(manifest);
    }

    default void onPlaybackStateChanged() {
    }

    default void onPositionDiscontinuity() {
    }
}
