package app.core2

import app.analytics2.DeeplinkNavigationHelper

/**
 * In-memory state of the signed-in session that outlives single screens. Logging out
 * (SettingsClickListener) resets it after the stored session data: a deep link still waiting to be
 * opened is dropped.
 */
object AppSession {
    @JvmStatic
    fun reset() {
        DeeplinkNavigationHelper.reset()
    }
}
