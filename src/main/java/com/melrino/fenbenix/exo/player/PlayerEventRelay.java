/*
 * Relays ExoPlayer listener events to the bridge's session listeners and changes some on the way.
 * The timeline event passes the player's current manifest, the playback-state event drops the
 * state, and position discontinuities split into seek and non-seek calls. Each handler walks a
 * snapshot of the bridge's CopyOnWriteArrayList, so listeners added or removed during dispatch
 * take effect from the next event.
 */
package com.melrino.fenbenix.exo.player;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import player.PlayerCallback;
import session.SessionListener;

/**
 * Forwards player events to every listener on the bridge whose disabled flag is false. Events with
 * no matching callback keep Player.Listener's empty defaults.
 */
public final class PlayerEventRelay implements Player.Listener {
    /**
     * Every handler reads this bridge's player and listener list.
     */
    final PlayerBridge bridge;

    public PlayerEventRelay(PlayerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onLoadingChanged(loading);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onPlayerError(error);
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onVolumeChanged(volume);
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        // The timeline and reason are not passed on. Each enabled listener gets the manifest
        // instead, or a fresh Object when the bridge's player is null.
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) {
                PlayerCallback callback = l.callback;
                Object data = new Object();
                Player player = bridge.player;
                if (player != null) {
                    // The player must be a BasePlayer here, or this cast throws ClassCastException.
                    data = ((BasePlayer) player).getCurrentManifest();
                }
                callback.onTimelineChanged(data);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) {
                // The state argument is not forwarded, because this callback takes no arguments.
                l.callback.onPlaybackStateChanged();
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only a seek (reason 1) is reported as a seek. Every other reason goes to
        // onPositionDiscontinuity.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // Neither callback receives the old or new positions.
            for (SessionListener l : bridge.listeners) {
                if (!l.disabled) l.callback.onSeek();
            }
        } else {
            for (SessionListener l : bridge.listeners) {
                if (!l.disabled) l.callback.onPositionDiscontinuity();
            }
        }
    }
}
