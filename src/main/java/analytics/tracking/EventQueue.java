package analytics.tracking;

import java.util.ArrayList;

/**
 * Where a sender may keep events across app starts; the sender in this build keeps them in memory
 * only, so none is set.
 */
public final class EventQueue {

    /** Queued StoredEvents, oldest first; the list is also the lock for add, trim and persist. */
    public final ArrayList events = new ArrayList();
    /** Most events kept; older ones are dropped past it. */
    public final int maxSize;

    public EventQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Saving step after a change; this queue lives in memory only, so nothing is written. */
    public static void persist(EventQueue queue) {
    }
}
