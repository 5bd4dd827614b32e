package wrappers

import continuation.Resumable
import impl.InterceptingResumable
import kotlin.coroutines.CoroutineContext

/** Wraps a completion together with its context; results pass straight on to it. */
class ContextResumable(completion: Resumable<Any?>, context: CoroutineContext) :
    InterceptingResumable(completion, context)
