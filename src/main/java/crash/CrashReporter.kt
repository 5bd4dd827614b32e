package crash

import android.util.Log

/** Logs an error a helper caught and does not rethrow (the trace helper's reflective isTagEnabled call). */
object CrashReporter {
    @JvmStatic
    fun logThrowable(error: Throwable?) {
        Log.w("CrashReporter", "Unexpected error", error)
    }
}
