/*
 * Replays a saved list of observe operations against the trigger tracker on one pooled connection.
 * run walks the array in order and uses each entry's position as the table index: ADD starts
 * tracking that table, REMOVE stops it and NO_OP is skipped. track calls the tracker's matching
 * private suspend method by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.room

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class l1_2(val savedOperations: Array<ObservedTableStates.ObserveOp>, val currentTracker: TriggerBasedInvalidationTracker, val tracker: PooledConnection) : suspend (Any?) -> Unit {

    override suspend fun invoke(transaction: Any?) {
        run()
    }

    suspend fun run() {
        var index = 0
        for (operation in savedOperations) {
            val next = index + 1
            when (operation) {
                ObservedTableStates.ObserveOp.NO_OP -> {
                }
                ObservedTableStates.ObserveOp.ADD -> track("startTrackingTable", index)
                ObservedTableStates.ObserveOp.REMOVE -> track("stopTrackingTable", index)
            }
            index = next
        }
    }

    /** Calls the tracker's private start/stop step for one table (a suspend member of the library class). */
    private suspend fun track(step: String, index: Int): Any? {
        val method = TriggerBasedInvalidationTracker::class.java.getDeclaredMethod(
            step, PooledConnection::class.java, Int::class.javaPrimitiveType, Continuation::class.java,
        ).apply { isAccessible = true }
        // The current continuation is passed as the last argument. If the method returns
        // COROUTINE_SUSPENDED, this call suspends like a normal suspend call.
        return suspendCoroutineUninterceptedOrReturn { method.invoke(currentTracker, tracker, index, it) }
    }
}
