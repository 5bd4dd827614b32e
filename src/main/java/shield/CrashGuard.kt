package shield

import app.crash.CrashReporter

/**
 * The Facebook SDK's crash shield under the names the app-event store uses: a class that has
 * thrown once is in [disabledObjects] and its guarded code is skipped from then on.
 */
object CrashGuard {
    @JvmField
    val disabledObjects: Set<Any?> = CrashReporter.ignored as Set<Any?>

    /** Disables [owner] and hands the error to the shield. */
    @JvmStatic
    fun handle(owner: Any, error: Throwable) {
        CrashReporter.report(owner, error)
    }
}
