package welmerix.tracking;

import java.io.Serializable;

/** A playback session's (uid) encoded request (payload), kept for sending when the tracker is offline. */
public final class QueuedRequest implements Serializable {
    public String uid;
    public String payload;
}
