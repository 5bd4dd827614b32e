package impl

import continuation.Resumable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** A step that runs in [context] and can be handed to the context's dispatcher (the stdlib's ContinuationImpl). */
abstract class InterceptingResumable(completion: Resumable<Any?>?, override val context: CoroutineContext) :
    BaseResumable(completion) {

    private var intercepted: Resumable<Any?>? = null

    /** This step wrapped by the context's interceptor, made once; itself when there is none. */
    fun intercepted(): Resumable<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }
}
