/*
 * Coroutine context element keyed by the companion's c with a fixed name string, so every v_2
 * instance equals and hashes like any other.
 */
package dm

import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Context element naming the Room invalidation tracker refresh coroutine.
 */
class v_2 : AbstractCoroutineContextElement(c) {
    @JvmField
    val b: String = "Room Invalidation Tracker Refresh"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is v_2) return false
        return b == other.b
    }

    override fun hashCode(): Int = b.hashCode()

    override fun toString(): String = "CoroutineName($b)"

    companion object {
        /**
         * This single u_2 key is passed to the superclass, so a context lookup by c finds this
         * element.
         */
        @JvmField
        val c = u_2()
    }
}
