package flow

import kotlinx.coroutines.flow.FlowCollector

/** A source that emits its values into a collector. */
interface DataSourceFlow {
    suspend fun emitValue(collector: FlowCollector<Any?>)
}
