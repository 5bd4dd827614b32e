/*
 * Singleton task that flushes every registered session handler and then clears SessionTracker's
 * flushing flag. The finally block resets the flag even when a handler throws, so a later flush
 * can start. Access to SessionTracker's static fields is skipped when that class is in
 * CrashReporter's ignored set, and the task does nothing if it is ignored itself. Any Throwable
 * escaping the flush is reported rather than thrown.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionFlushTask implements Runnable
{
    public static final SessionFlushTask INSTANCE;

    static {
        INSTANCE = new SessionFlushTask();
    }

    @Override
    public final void run() {
        final boolean contains = crash.CrashReporter.ignored.contains(this);
        if (!contains) {
            try {
                try {
                    final ArrayList handlerList = SessionTracker.handlers;
                    List<SessionHandler> handlers;
                    if (!crash.CrashReporter.ignored.contains(SessionTracker.class)) {
                        try {
                            handlers = SessionTracker.handlers;
                        }
                        catch (final Throwable t) {
                            crash.CrashReporter.report(SessionTracker.class, t);
                            handlers = null;
                        }
                    }
                    else {
                        handlers = null;
                    }
                    if (handlers != null) {
                        // Each handler is flushed with true, one after another; an exception stops
                        // the loop, skips the remaining handlers and goes on to the finally block.
                        for (final SessionHandler handler : handlers) {
                            handler.flush(true);
                        }
                    }
                }
                finally {
                    // Clears the flushing flag whether or not the handlers completed.
                    final ArrayList handlerList = SessionTracker.handlers;
                    AtomicBoolean set = null;
                    if (!crash.CrashReporter.ignored.contains(SessionTracker.class)) {
                        try {
                            set = SessionTracker.flushing;
                        }
                        catch (final Throwable t2) {
                            crash.CrashReporter.report(SessionTracker.class, t2);
                        }
                    }
                    // The flag stays unchanged only when SessionTracker is ignored or reading the
                    // field failed.
                    if (set != null) {
                        set.set(false);
                    }
                }
            }
            catch (final Throwable t4) {
                crash.CrashReporter.report(this, t4);
            }
        }
    }
}
