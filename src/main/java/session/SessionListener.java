package session;

import player.PlayerCallback;

/** One listener on a Fenbenix player bridge: its callback, and whether it is switched off. */
public final class SessionListener {
    public final PlayerCallback callback;
    public boolean disabled;

    public SessionListener(PlayerCallback callback) {
        this.callback = callback;
    }
}
