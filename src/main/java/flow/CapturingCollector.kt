package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Passes a value on only when it differs from the last one passed on, which [last] keeps
 * (its element starts as [NONE]).
 */
class CapturingCollector(
    private val last: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    init {
        if (last.element == null) last.element = NONE
    }

    override suspend fun emit(value: Any?) {
        if (last.element === NONE || last.element != value) {
            last.element = value
            collector.emit(value)
        }
    }

    private object NONE
}
