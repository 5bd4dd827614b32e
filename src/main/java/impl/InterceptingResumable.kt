package impl

/** A coroutine step with its own context that can be handed to the context's dispatcher (the project's ContinuationBase). */
typealias InterceptingResumable = coroutine.impl.ContinuationBase
