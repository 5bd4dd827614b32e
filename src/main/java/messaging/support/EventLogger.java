package messaging.support;

import java.util.logging.Level;

/** Receives the event bus's log lines, plain or with a throwable. */
public interface EventLogger {
    void log(Level level, String msg);

    void logThrowable(Level level, String msg, Throwable t);
}
