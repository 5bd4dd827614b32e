package welmerix.tracking;

import java.io.Serializable;

/** One request waiting in the tracker's offline queue; stored with the queue, so it is serializable. */
public class QueueEntry implements Serializable {
    public QueuedRequest request;
}
