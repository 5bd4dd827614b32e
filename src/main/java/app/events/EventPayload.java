package app.events;

import com.google.android.datatransport.TransportScheduleCallback;

/** Told whether a transport event was scheduled (null) or why not. */
public interface EventPayload extends TransportScheduleCallback {
}
