package crash

import android.util.Log

/** Logs an error a helper caught and does not rethrow (the trace helper's reflective isTagEnabled call). */
object CrashReporter {
    @JvmStatic
    fun logThrowable(error: Throwable?) {
        Log.w("CrashReporter", "Unexpected error", error)
    }

    /** The Facebook SDK crash shield's disabled objects, as app.crash.CrashReporter answers them. */
    @JvmField
    val ignored: Set<Any?> = app.crash.CrashReporter.ignored as Set<Any?>

    /** Disables the object and hands the error to the crash shield (app.crash.CrashReporter). */
    @JvmStatic
    fun report(o: Any?, e: Throwable?) {
        app.crash.CrashReporter.report(o, e)
    }
}
