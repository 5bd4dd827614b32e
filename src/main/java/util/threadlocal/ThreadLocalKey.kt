/*
 * Coroutine context key identified by a ThreadLocal. Two keys are equal exactly when their
 * ThreadLocal instances are equal, so context lookups match keys built from the same ThreadLocal.
 */
package util.threadlocal

import kotlin.coroutines.CoroutineContext

class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadLocalKey) {
            return false
        }
        return this.threadLocal == other.threadLocal
    }

    /**
     * Hashes only the ThreadLocal, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return this.threadLocal.hashCode()
    }

    override fun toString(): String {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")"
    }
}
