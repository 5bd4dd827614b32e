package wrappers

import coroutine.impl.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A not yet started coroutine of [block] in [context]: the first resume runs the block with
 * [receiver] and this step, the second one hands the block's result on.
 */
class ContextStartResumable(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContinuationBase(completion, context) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                u6.m_2.E(result)
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                u6.m_2.E(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
