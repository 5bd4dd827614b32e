package com.dailymotion.player.android.sdk.cast

import android.content.Context

/**
 * The cast session as the player sees it. The Cast framework is not bundled, so no session is ever
 * found: initialize leaves the session empty and no route callback is made.
 */
internal class CastManager {
    var currentSession: Any? = null
        private set
    var mediaRouteCastCallback: Any? = null
        private set

    fun initialize(context: Context) {
        currentSession = null
    }

    fun isCastSessionRunning(): Boolean = currentSession != null
}
