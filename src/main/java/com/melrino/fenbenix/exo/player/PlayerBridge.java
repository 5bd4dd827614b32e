package com.melrino.fenbenix.exo.player;

import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.t2_2;

import session.SessionListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the player and its listeners. The constructor registers a relay on the player, so events
 * reach every listener added later.
 */
public final class PlayerBridge {
    public final t2_2 player;
    public final CopyOnWriteArrayList<SessionListener> listeners;

    public PlayerBridge(n0_2 player) {
        this.player = player;
        // Copy-on-write lets the relay iterate while listeners are added or removed on other
        // threads.
        this.listeners = new CopyOnWriteArrayList<>();
        player.H(new PlayerEventRelay(this));
    }
}
