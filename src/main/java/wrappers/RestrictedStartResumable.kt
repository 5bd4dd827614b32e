package wrappers

import continuation.Resumable
import functions.SuspendBlock
import impl.BaseResumable
import kotlin.coroutines.CoroutineContext

/**
 * A not yet started coroutine of [block] in the empty context: the first resume runs the block
 * with [receiver] and this step, the second one hands the block's result on.
 */
class RestrictedStartResumable(val block: SuspendBlock, val receiver: Any?, completion: Resumable<Any?>) :
    BaseResumable(completion) {

    private var label = 0

    override val context: CoroutineContext
        get() = completion!!.context

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
