package com.melrino.fenbenix.exo.player;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.r2_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import player.PlayerCallback;
import session.SessionListener;

import java.util.List;

/**
 * Forwards player events to every listener on the bridge whose disabled flag is false. Events with
 * no matching callback have empty bodies.
 */
public final class PlayerEventRelay implements r2_2 {
    final PlayerBridge bridge;

    public PlayerEventRelay(PlayerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void a(boolean loading) {
        // The listener list is copy-on-write, so this loop walks a snapshot. Listeners added or
        // removed while events are delivered neither throw nor affect this pass.
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onLoadingChanged(loading);
        }
    }

    @Override
    public final void b(PlaybackException error) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onPlayerError(error);
        }
    }

    @Override
    public final void c(float volume) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onVolumeChanged(volume);
        }
    }

    @Override
    public final void d(int width, int height) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) l.callback.onSurfaceSizeChanged(width, height);
        }
    }

    @Override public final void A(MediaItem mediaItem, int reason) {}    
    @Override public final void B(boolean shuffleModeEnabled) {}    
    @Override public final void C(List cues) {}  
    @Override public final void D(VideoSize videoSize) {}
    @Override public final void E(boolean playWhenReady, int playbackState) {}

    @Override
    public final void e(int state) {}
    @Override public final void F(DeviceInfo metadata) {}

    @Override
    public final void i(boolean playing) {
        for (SessionListener l : bridge.listeners) {
            boolean disabled = l.disabled;
        }
    }

    @Override public final void I(Metadata cueGroup) {}  
    @Override public final void J(PlaybackException playerError) {}

    @Override
    public final void k(Player.Commands playbackParameters) {}

    @Override public final void m(Timeline timeline, int reason) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) {
                PlayerCallback callback = l.callback;
                // Falls back to a plain Object when the bridge has no player, so onTimelineChanged
                // always gets a non-null argument.
                Object data = new Object();
                Player player = bridge.player;
                if (player != null) {
                    // The player must be a g_2 here, or this cast throws ClassCastException.
                    data = ((Player) player).getCurrentManifest();
                }
                callback.onTimelineChanged(data);
            }
        }
    }

    @Override
    public final void o(int state) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) {
                PlayerCallback callback = l.callback;
                // There is no null check here, unlike the timeline handler. PlayerBridge always
                // sets player from an n0_2 before registering this relay.
                ExoPlayer exoPlayer = (ExoPlayer) bridge.player;
                // f0() runs once for each enabled listener, and its result is discarded.
                exoPlayer.getPlaybackState();
                callback.onPlaybackStateChanged();
            }
        }
    }

    @Override
    public final void q(CueGroup cues) {}    @Override public final void x(boolean playWhenReady, int reason) {}

    @Override
    public final void s(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        // Only reason 1 is reported as a seek. Every other reason goes to onPositionDiscontinuity.
        if (reason == 1) {
            for (SessionListener l : bridge.listeners) {
                if (!l.disabled) l.callback.onSeek();
            }
        } else {
            for (SessionListener l : bridge.listeners) {
                if (!l.disabled) l.callback.onPositionDiscontinuity();
            }
        }
    }

    @Override public final void t(MediaMetadata mediaMetadata) {}
    @Override public final void u(boolean enabled) {}    @Override public final void y(int repeatMode) {}
    @Override public final void v(PlaybackParameters error) {}  @Override public final void f(TrackSelectionParameters timeline) {}
    @Override public final void z() {}
}
