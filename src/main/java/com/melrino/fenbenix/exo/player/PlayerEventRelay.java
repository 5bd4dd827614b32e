package com.melrino.fenbenix.exo.player;

import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.m2_2;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.n3_2;
import com.google.android.exoplayer2.o2_2;
import com.google.android.exoplayer2.p2_2;
import com.google.android.exoplayer2.q2_2;
import com.google.android.exoplayer2.q3_2;
import com.google.android.exoplayer2.r2_2;
import com.google.android.exoplayer2.s1_2;
import com.google.android.exoplayer2.s2_2;
import com.google.android.exoplayer2.t2_2;
import com.google.android.exoplayer2.text.e_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.video.c0_2;

import playback.PlayerCallback;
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
    public final void b(m2_2 error) {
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

    @Override public final void A(s1_2 mediaItem, int reason) {}    
    @Override public final void B(boolean shuffleModeEnabled) {}    
    @Override public final void C(List cues) {}  
    @Override public final void D(c0_2 videoSize) {}
    @Override public final void E(boolean playWhenReady, int playbackState) {}

    @Override
    public final void e(int state) {}
    @Override public final void F(o2_2 metadata) {}

    @Override
    public final void i(boolean playing) {
        for (SessionListener l : bridge.listeners) {
            boolean disabled = l.disabled;
        }
    }

    @Override public final void I(l8.b_2 cueGroup) {}  
    @Override public final void J(m2_2 playerError) {}

    @Override
    public final void k(p2_2 playbackParameters) {}

    @Override public final void m(n3_2 timeline, int reason) {
        for (SessionListener l : bridge.listeners) {
            if (!l.disabled) {
                PlayerCallback callback = l.callback;
                // Falls back to a plain Object when the bridge has no player, so onTimelineChanged
                // always gets a non-null argument.
                Object data = new Object();
                t2_2 player = bridge.player;
                if (player != null) {
                    // The player must be a g_2 here, or this cast throws ClassCastException.
                    data = ((g_2) player).a();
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
                n0_2 exoPlayer = (n0_2) bridge.player;
                // f0() runs once for each enabled listener, and its result is discarded.
                exoPlayer.f0();
                callback.onPlaybackStateChanged();
            }
        }
    }

    @Override
    public final void q(e_2 cues) {}    @Override public final void x(boolean playWhenReady, int reason) {}

    @Override
    public final void s(int reason, s2_2 oldPosition, s2_2 newPosition) {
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

    @Override public final void t(u1_2 mediaMetadata) {}
    @Override public final void u(boolean enabled) {}    @Override public final void y(int repeatMode) {}
    @Override public final void v(q2_2 error) {}  @Override public final void f(q3_2 timeline) {}
    @Override public final void z() {}
}
