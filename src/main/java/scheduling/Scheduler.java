package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Work run off the main thread when its broadcast arrives (ScheduledTask kind 2 runs it on executor). */
public final class Scheduler {
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public final Runnable work;

    public Scheduler(Runnable work) {
        this.work = work;
    }
}
