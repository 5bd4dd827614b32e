package i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Where the advertising id is looked up, and the timer that gives up on a slow look-up. */
public final class AdvertisingIdExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private AdvertisingIdExecutors() {
    }
}
