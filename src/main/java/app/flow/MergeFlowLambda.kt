/*
 * Combines several data-source flows and calls combiner with the latest value of every source.
 * Each source gets its own coroutine that sends IndexedItems into a channel sized to the source
 * count. run drains that channel in rounds and calls combiner after a round only once every source
 * has produced a value.
 */
package app.flow

import app.channel.ChannelMarker
import app.collections.ArrayUtils
import app.collections.IndexedItem
import app.datasource.DataSourceFlow
import app.ml.TensorOps
import coroutines.CoroutineLauncher
import java.util.concurrent.atomic.AtomicInteger

internal class MergeFlowLambda(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val combiner: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val sources: Array<DataSourceFlow<Any?>>
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val size = sources.size
        if (size == 0) return

        val latest = arrayOfNulls<Any?>(size)
        // UNSET marks slots that have no value yet; unseen starts at n and drops by one the first
        // time each slot is filled.
        ArrayUtils.fill(latest, ActionStateRunning.UNSET, 0, size)

        val channel = TensorOps.createChannel<IndexedItem>(size)
        val active = AtomicInteger(size)
        val n = size

        for (i in 0 until n) {
            CoroutineLauncher.launch(scope, block = AppItemData(sources, i, active, channel, null))
        }

        val seen = ByteArray(n)
        // Each receive round has its own stamp; a second value from the same source ends the round.
        var stamp: Byte = 1
        var unseen = n

        while (true) {
            val r = channel.receive()
            // A ChannelMarker or null result ends run, which also stops the combining.
            var head: IndexedItem = (if (r is ChannelMarker) null else r as IndexedItem?) ?: return

            while (true) {
                val i = head.index
                val current = latest[i]
                latest[i] = head.value
                if (current === ActionStateRunning.UNSET) unseen--

                if (seen[i] != stamp) {
                    seen[i] = stamp
                    val p = channel.poll()
                    head = (if (p is ChannelMarker) null else p as IndexedItem?) ?: break
                } else break
            }

            // With three sources, combiner first runs after all three slots hold a value. Later
            // rounds pass the same array, which is updated in place.
            if (unseen == 0) combiner(collector, latest)
            stamp = (stamp + 1).toByte()
        }
    }
}
