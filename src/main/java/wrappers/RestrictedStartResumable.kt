package wrappers

import coroutine.impl.ContinuationRoot
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A not yet started coroutine of [block] in the empty context: the first resume runs the block
 * with [receiver] and this step, the second one hands the block's result on.
 */
class RestrictedStartResumable(val block: (Any?, Continuation<Any?>) -> Any?, val receiver: Any?, completion: Continuation<Any?>) :
    ContinuationRoot(completion) {

    private var label = 0

    override val context: CoroutineContext
        get() = completion!!.context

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
