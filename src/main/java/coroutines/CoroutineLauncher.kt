/*
 * Wraps kotlinx.coroutines builders for callers that hold the coroutine body as an untyped object.
 * Each builder casts and runs that body inside the new coroutine, and uses the library defaults
 * for a null context or start. The scope and job factories build a new object on every call and
 * share no state.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async as asyncIn
import kotlinx.coroutines.launch as launchIn

/**
 * Coroutine builders in the form the Java state machines call them (the block is a two-argument
 * suspend lambda, the trailing mask marks the arguments left to their defaults).
 */
object CoroutineLauncher {
    /**
     * The cast runs inside the coroutine, so a block of the wrong shape fails in that coroutine
     * and not at the builder call; erased parameter types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun body(block: Any): suspend CoroutineScope.() -> Any? = block as suspend CoroutineScope.() -> Any?

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Any,
        mask: Int = 3
    ): Job = scope.launchIn(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { body(block)(this) }

    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /**
     * No start argument is passed, so the coroutine starts eagerly; await() on the result gives
     * the block's value.
     */
    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope.asyncIn(context ?: EmptyCoroutineContext) { body(block)(this) }

    /**
     * CoroutineScope adds a fresh Job when the context has none, so the coroutine then gets a
     * parent that nothing else holds.
     */
    @JvmStatic
    fun runWith(context: CoroutineContext, block: Any): Job = launch(CoroutineScope(context), null, null, block, 3)

    /**
     * Blocks the calling thread until the block finishes, then returns its value or rethrows its
     * exception.
     */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context) { body(block)(this) }

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun newSupervisorJob(): CompletableJob = SupervisorJob()
}
