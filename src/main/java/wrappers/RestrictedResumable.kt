package wrappers

import coroutine.impl.ContinuationRoot
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Wraps a completion that runs in the empty context; results pass straight on to it. */
class RestrictedResumable(completion: Continuation<Any?>) : ContinuationRoot(completion) {
    override val context: CoroutineContext
        get() = completion!!.context

    override fun invokeSuspend(result: Any?): Any? {
        u6.m_2.E(result)
        return result
    }
}
