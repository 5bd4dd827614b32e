package com.iab.omid.library.dailymotion.publisher;

/**
 * Stand-in for the OM SDK partner build's state publisher (the vendor build is not served; its
 * verification scripts run in a WebView, which runs no JavaScript here). Keeps the last view state
 * handed to the session and its time.
 */
public final class AdSessionStatePublisher {
    private String lastState;
    private long lastTimestamp;

    /** Takes a view state (the view tree as JSON) walked at the given time. */
    public synchronized void a(String state, long timestamp) {
        lastState = state;
        lastTimestamp = timestamp;
    }

    /** Takes a view state that changed since the last walk. */
    public synchronized void b(String state, long timestamp) {
        a(state, timestamp);
    }

    public synchronized String getLastState() {
        return lastState;
    }

    public synchronized long getLastTimestamp() {
        return lastTimestamp;
    }
}
