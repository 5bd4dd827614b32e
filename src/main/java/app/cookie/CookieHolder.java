package app.cookie;

import java.io.Serializable;

import welmerix.tracking.TrackingState;

public final class CookieHolder implements Serializable {
    public TrackingState cookie;
    /** The tracker's request this element of the offline queue holds. */
    public welmerix.tracking.QueueEntry entry;

    public static CookieHolder of(welmerix.tracking.QueueEntry entry) {
        CookieHolder holder = new CookieHolder();
        holder.entry = entry;
        return holder;
    }
}
