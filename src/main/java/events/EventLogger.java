package events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/** Logs app events through the Facebook SDK's logger for the given application id (null: the SDK's own). */
public final class EventLogger {
    public final AppEventsLogger logger;

    public EventLogger(Context context, String applicationId) {
        this.logger = AppEventsLogger.newLogger(context, applicationId);
    }

    public void logEvent(String name, Bundle parameters) {
        logger.logEvent(name, parameters);
    }
}
