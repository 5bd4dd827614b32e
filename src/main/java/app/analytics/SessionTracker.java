package app.analytics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** The registered session handlers and the flag that is set while a flush runs (SessionFlushTask clears it). */
public final class SessionTracker {
    public static final ArrayList handlers = new ArrayList();
    public static final AtomicBoolean flushing = new AtomicBoolean(false);

    private SessionTracker() {
    }
}
