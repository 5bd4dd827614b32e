package tracing

/** Whether app tracing is on (androidx.tracing.Trace), under the name the trace helpers call. */
object TraceHelper {
    @JvmStatic
    fun isEnabled(): Boolean = androidx.tracing.Trace.isEnabled()
}
