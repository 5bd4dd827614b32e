/*
 * Logs an event for an activity through the app logger. The first argument must be the event
 * String and the second the Activity, or the casts throw. It always returns Unit.
 */
package app.core2

import android.app.Activity
import selsano.view.core.SelsaNoApp

class LogActivityAction(val app: SelsaNoApp, val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val event = p1 as String
        val activity = p2 as Activity
        when (mode) {
            0 -> {
                app.appLogger.logEvent(activity, event)
            }

            else -> {
                app.appLogger.logEvent(activity, event)
            }
        }
        return Unit
    }
}
