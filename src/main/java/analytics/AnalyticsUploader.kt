package analytics

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext

/**
 * Sends the reports queued for a transport now (BackgroundTask kind 5): [transportFactory] gives
 * the transport's context, which is uploaded at the highest priority.
 */
class AnalyticsUploader(@JvmField val transportFactory: ContextSource) {
    fun interface ContextSource {
        fun a(): ContextRef
    }

    class ContextRef(@JvmField val context: TransportContext) {
        fun e(priority: Priority): TransportContext = context.withPriority(priority)
    }
}
