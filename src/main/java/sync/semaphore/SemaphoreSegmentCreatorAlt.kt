@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package sync.semaphore

import kotlinx.coroutines.sync.SemaphoreSegment

// Creates a segment with the given id, linked to the previous segment.
internal object SemaphoreSegmentCreatorAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Same as the other creator: id and prev pass through, third argument 0.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
