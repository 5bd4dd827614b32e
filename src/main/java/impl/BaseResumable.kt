package impl

import continuation.Resumable
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A coroutine step that hands its outcome on to [completion] (the shape of the stdlib's
 * BaseContinuationImpl): each resume runs [invokeSuspend]; unless that suspends, its value or
 * error resumes the completion.
 */
abstract class BaseResumable(val completion: Resumable<Any?>?) : Resumable<Any?> {

    /** A fresh step of this block for [value]; only blocks compiled as steps can do this. */
    open fun create(value: Any?, completion: Resumable<*>): Resumable<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** The step's work; by default the value it was resumed with. */
    protected open fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
