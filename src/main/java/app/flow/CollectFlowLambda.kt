/*
 * Wraps a data-source flow collection: run builds one EmitCollector from the stored context,
 * input, channel, downstream collector, config and scope, then collects the flow into it.
 */
package app.flow

import app.channel.ChannelHandle
import app.datasource.DataSourceFlow
import coroutines.DShortsData2

internal class CollectFlowLambda(
    private val flow: DataSourceFlow<Any?>,
    private val context: kotlin.coroutines.CoroutineContext,
    private val input: Any?,
    private val channel: ChannelHandle,
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val config: com.obsalio.c0_2,
    private val scope: DShortsData2
) {
    suspend fun run() {
        val emitCollector = EmitCollector(context, input, channel, collector, config, scope)
        flow.collect(emitCollector)
    }
}
