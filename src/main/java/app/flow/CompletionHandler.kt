/*
 * A completion callback whose branch is chosen by kind.
 */
package app.flow

import coroutines.DShortsData2
import kotlin.jvm.internal.Ref

internal class CompletionHandler(private val target: Any, private val kind: Int) :
    (Throwable?) -> Any? {
    /**
     * Kind 0 casts target to DShortsData2 and registers a ConsentManager2 on it only while that
     * job is still active; any other kind clears a BooleanRef flag. Both paths return Unit.
     */
    override fun invoke(cause: Throwable?): Any {
        when (kind) {
            0 -> {
                val job = target as DShortsData2
                if (job.isActive) {
                    job.invokeOnCompletion(ConsentManager2(job))
                }
            }

            else -> {
                (target as Ref.BooleanRef).element = false
            }
        }
        return Unit
    }
}
