package coroutine.impl

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Base of the hand-written state machines: resumeWith runs invokeSuspend and hands each finished
 * result up the chain of completions until one suspends or a foreign continuation takes it.
 * invokeSuspend gets the result in its raw form (the value, or a failure that m_2.E rethrows).
 */
abstract class ContinuationRoot(
    @JvmField val completion: Continuation<Any?>?
) : Continuation<Any?>, CoroutineStackFrame, Serializable {

    abstract fun invokeSuspend(result: Any?): Any?

    open fun releaseIntercepted() {
    }

    open fun create(completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        // Resumed from a foreign thread (the continuation is not intercepted by the library), so the
        // resume is handed to the context's dispatcher first, as an intercepted continuation would be.
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && resuming.get() !== this && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable {
                resuming.set(this)
                try {
                    resumeWith(result)
                } finally {
                    resuming.set(null)
                }
            })
            return
        }
        var current = this
        var param = result
        while (true) {
            val next = current.completion
                ?: throw IllegalStateException("Trying to resume a continuation without completion")
            val outcome: Result<Any?> = try {
                val failure = param.exceptionOrNull()
                val value = current.invokeSuspend(if (failure != null) FailureBox.of(failure) else param.getOrNull())
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            current.releaseIntercepted()
            if (next is ContinuationRoot) {
                current = next
                param = outcome
            } else {
                next.resumeWith(outcome)
                return
            }
        }
    }

    override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun toString(): String = "Continuation at " + javaClass.name

    private companion object {
        val resuming = ThreadLocal<ContinuationRoot?>()
    }
}
