package dm

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine bound to a blocking thread; on completion from another thread it unparks that thread.
 */
class f_2(
    context: CoroutineContext,
    @JvmField val d: Thread,
    @JvmField val e: o0_2?
) : a_2<Unit>(context, true) {
    override fun l(state: Any?) {
        val current = Thread.currentThread()
        // No unpark when completion happens on the blocked thread itself, since that thread is not
        // parked then.
        if (current != d) {
            LockSupport.unpark(d)
        }
    }
}
