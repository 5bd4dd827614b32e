package wrappers

import continuation.Resumable
import impl.BaseResumable
import kotlin.coroutines.CoroutineContext

/** Wraps a completion that runs in the empty context; results pass straight on to it. */
class RestrictedResumable(completion: Resumable<Any?>) : BaseResumable(completion) {
    override val context: CoroutineContext
        get() = completion!!.context
}
