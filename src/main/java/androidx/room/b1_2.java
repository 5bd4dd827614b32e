package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.detail.BackgroundTask;

/**
 * Runs the tasks handed to it one after another on the given executor (a transaction executor):
 * each task is wrapped in BackgroundTask kind 6, which calls b when it is done to start the next.
 */
public final class b1_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public b1_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new BackgroundTask(6, this, command));
        if (active == null) {
            b();
        }
    }

    public synchronized void b() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
