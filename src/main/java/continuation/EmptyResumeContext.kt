package continuation

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The empty coroutine context the start helpers compare against (restricted coroutines run in it). */
object EmptyResumeContext {
    @JvmField
    val instance: CoroutineContext = EmptyCoroutineContext
}
