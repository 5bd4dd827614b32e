package logging;

import android.app.Activity;
import android.util.Log;

import androidx.room.v_2;

public final class EventLogger {
    public final v_2 type;

    public EventLogger(v_2 type) {
        this.type = type;
    }

    /**
     * Logs event as a screen view with no screen class, then logs the activity's simple class name.
     */
    public final void logEvent(Activity activity, String event) {
        this.type.logScreenView(event, null);
        Log.i("AppLogger", "logEvent: " + event + ", " + activity.getClass().getSimpleName());
    }
}
