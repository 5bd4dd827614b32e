/*
 * Holds an ExoPlayer and its session listeners. The constructor registers a PlayerEventRelay that
 * reads this listener list on every player event, so listeners added later still get events.
 */
package com.melrino.fenbenix.exo.player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import session.SessionListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerBridge {
    public final Player player;
    public final CopyOnWriteArrayList<SessionListener> listeners;

    public PlayerBridge(ExoPlayer player) {
        this.player = player;
        this.listeners = new CopyOnWriteArrayList<>();
        player.addListener(new PlayerEventRelay(this));
    }
}
