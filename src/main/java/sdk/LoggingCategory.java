package sdk;

import com.facebook.LoggingBehavior;

/** A Facebook SDK logging behaviour (com.facebook.LoggingBehavior) as app.analytics.RequestLogger names it. */
public final class LoggingCategory {
    public final LoggingBehavior behavior;

    public LoggingCategory(LoggingBehavior behavior) {
        this.behavior = behavior;
    }
}
