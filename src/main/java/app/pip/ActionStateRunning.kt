package app.pip

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The job DebouncedJobs launches: waits debounceMillis, then runs action (a suspend function).
 * timeoutMillis is kept as DebouncedJobs hands it over; how the job used it is not in the tree.
 */
class ActionStateRunning(
    @JvmField val timeoutMillis: Long,
    private val action: Function1<*, *>,
    private val debounceMillis: Long,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    private val body: suspend CoroutineScope.() -> Unit = {
        delay(debounceMillis)
        (action as suspend () -> Unit)()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
