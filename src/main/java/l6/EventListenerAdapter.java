package l6;

import app.callbacks.DelegatingCallback;

/** A Fenbenix session listener that hands the session's events to the player's callback. */
public final class EventListenerAdapter {
    public final DelegatingCallback callback;

    public EventListenerAdapter(DelegatingCallback callback) {
        this.callback = callback;
    }
}
