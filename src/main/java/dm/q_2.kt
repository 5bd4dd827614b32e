/*
 * Holds a result plus four optional fields, each null by default; toString prints them under the
 * CompletedContinuation labels.
 */
package dm

import kotlin.coroutines.CoroutineContext

data class q_2(
    @JvmField val a: Any?,
    @JvmField val b: i_2? = null,
    @JvmField val c: ((Throwable, Any?, CoroutineContext) -> Unit)? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Throwable? = null
) {
    override fun toString(): String =
        "CompletedContinuation(result=$a, cancelHandler=$b, onCancellation=$c, idempotentResume=$d, cancelCause=$e)"
}
