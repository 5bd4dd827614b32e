package queue;

/** The offline queue's entry under the name PlaybackTracker imports. */
public final class QueueEntry extends welmerix.tracking.QueueEntry {
}
