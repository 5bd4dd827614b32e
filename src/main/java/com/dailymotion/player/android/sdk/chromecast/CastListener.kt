package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLogger

/**
 * Tells the player whether a cast session is connected, and runs onCastSessionConnected when it is.
 */
internal class CastListener {
    var debugMediaRouteSelectorObserver: Any? = null

    fun updateChromecastSafeStatus(session: Any?, onCastSessionConnected: () -> Unit, callerInfo: String) {
        PlayerLogger.validateMessage("==> $callerInfo cast session connected? ${session != null}")
        if (session != null) {
            onCastSessionConnected()
        }
    }
}
