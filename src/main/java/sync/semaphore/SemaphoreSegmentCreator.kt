@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package sync.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

// Creates a segment with the given id, linked to the previous segment.
internal object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Every new segment gets 0 as its third argument, whatever its id.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
