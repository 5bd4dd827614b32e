@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dm

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [z_2.C]: re-enters it with the stored result and resume flag.
 */
class t1_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var H: kotlin.jvm.internal.x_2? = null
    /**
     * Holds the latest result passed in by invokeSuspend.
     */
    var L: Result<Any?> = Result.success(null)
    @JvmField
    var M: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        L = result
        // ORs in the sign bit, keeping the other bits, so z_2.C sees this call as a resume.
        M = M or Int.MIN_VALUE
        return z_2.C(0L, null, this)
    }
}
