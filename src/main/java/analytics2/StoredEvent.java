/*
 * Value holder pairing an analytics event with an id, a creation timestamp and a retry counter,
 * compared and hashed by all four fields.
 */
package analytics2;

import model.AnalyticsEvent;

public final class StoredEvent {
    public final long createdAt;
    public final AnalyticsEvent event;
    public final String id;
    /**
     * The only mutable field; equals and hashCode both include it, so incrementing it changes both
     * and the instance no longer matches a copy taken before the retry.
     */
    public int retryCount;

    public StoredEvent(String id, AnalyticsEvent event, long createdAt, int retryCount) {
        this.id = id;
        this.event = event;
        this.createdAt = createdAt;
        this.retryCount = retryCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredEvent)) {
            return false;
        }
        StoredEvent storedEvent = (StoredEvent) obj;
        return this.id.equals(storedEvent.id) && this.event.equals(storedEvent.event) && this.createdAt == storedEvent.createdAt && this.retryCount == storedEvent.retryCount;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; the long createdAt is folded to an int by XORing its
        // high 32 bits into its low 32 bits.
        return (((((this.id.hashCode() * 31) + this.event.hashCode()) * 31) + ((int) (this.createdAt ^ (this.createdAt >>> 32)))) * 31) + this.retryCount;
    }

    @Override
    public final String toString() {
        return "StoredEvent(id=" + this.id + ", event=" + this.event + ", createdAt=" + this.createdAt + ", retryCount=" + this.retryCount + ")";
    }
}
