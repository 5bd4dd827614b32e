/*
 * For each emitted value, this collector builds a y0_2 block from the channel handle, the
 * downstream collector, the config, the value and the scope. It then runs that block through
 * ActionStateRunning.runInContext with the stored context and input.
 */
package app.flow

import androidx.lifecycle.y0_2
import app.channel.ChannelHandle
import coroutines.DShortsData2

internal class EmitCollector(
    private val context: kotlin.coroutines.CoroutineContext,
    private val input: Any?,
    private val flow: ChannelHandle,
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val config: com.obsalio.c0_2,
    private val scope: DShortsData2
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val detail = y0_2(flow, collector, config, value, scope, null)
        ActionStateRunning.runInContext(context, Unit, input, detail)
    }
}
