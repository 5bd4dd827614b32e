package wrappers

import coroutine.impl.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Wraps a completion together with its context; results pass straight on to it. */
class ContextResumable(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationBase(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        u6.m_2.E(result)
        return result
    }
}
