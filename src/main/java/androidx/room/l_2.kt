@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import kotlinx.coroutines.CoroutineScope

class l_2(val invalidationTracker: InvalidationTracker, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // Any kind other than 0 takes the second branch.
        if (kind == 0) {
            // The trigger tracker is a private member of the library class, read through its field.
            val implementation = InvalidationTracker::class.java.getDeclaredField("implementation")
                .apply { isAccessible = true }.get(invalidationTracker) as TriggerBasedInvalidationTracker
            implementation.syncTriggers()
        } else {
            invalidationTracker.sync()
        }
    }
}
