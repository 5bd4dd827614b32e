package analytics.tracking;

/**
 * Where a sender may keep events across app starts; the sender in this build keeps them in memory
 * only, so none is set.
 */
public final class EventQueue {
}
