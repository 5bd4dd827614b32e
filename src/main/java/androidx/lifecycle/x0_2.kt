package androidx.lifecycle

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The observer y0_2's repeat-on-lifecycle block (kind 0) adds: on startEvent it launches block in
 * scope under mutex, on cancelEvent it cancels that job, and on ON_DESTROY it resumes the waiting
 * continuation.
 */
@Suppress("UNCHECKED_CAST")
class x0_2(
    private val startEvent: Lifecycle.Event?,
    private val jobRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope?,
    private val cancelEvent: Lifecycle.Event?,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val block: Function2<Any?, Any?, Any?>?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            val work = block as suspend CoroutineScope.() -> Unit
            jobRef.element = scope!!.launch { mutex.withLock { coroutineScope(work) } }
            return
        }
        if (event == cancelEvent) {
            (jobRef.element as Job?)?.cancel()
            jobRef.element = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
