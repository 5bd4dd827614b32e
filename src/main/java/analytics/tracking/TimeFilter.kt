/*
 * Predicate keeping stored events created strictly before a fixed threshold.
 */
package analytics.tracking

import analytics2.StoredEvent

class TimeFilter(private val threshold: Long) : (StoredEvent) -> Boolean {
    override fun invoke(e: StoredEvent) = e.createdAt < threshold
}
