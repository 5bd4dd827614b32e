package app.analytics;

/** A session handler SessionTracker keeps; SessionFlushTask flushes each with true. */
public interface SessionHandler {
    void flush(boolean force);
}
