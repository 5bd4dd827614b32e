package threads;

/**
 * Hilt ThreadUtil's cached main thread: read once from the main looper, then compared by
 * reference.
 */
public final class MainThreadCache {
    public static volatile Thread mainThread;
}
