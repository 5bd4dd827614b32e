package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

// Thread-safe map shared across the app (j$ is the desugared java.util.concurrent).
public abstract class SharedCache {
    /**
     * Static and untyped; like ConcurrentHashMap, it rejects null keys and values.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
