/*
 * Runs its scheduler's work directly on the thread that calls run.
 */
package scheduling;

/** Kind 2: runs the scheduler's work. */
public final class ScheduledTask implements Runnable {
    public final Scheduler scheduler;
    public final int kind;

    public ScheduledTask(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run calls the same work again.
        scheduler.work.run();
    }
}
