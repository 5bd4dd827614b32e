package com.dailymotion.player.android.sdk.webview.error

import android.net.http.SslError

/**
 * Turns WebView failures into the PlayerError given to listeners.
 */
internal class ErrorFactory {
    companion object {
        @JvmStatic
        fun fromSslError(error: SslError?): PlayerError = PlayerError(
            error?.primaryError.toString(),
            "SSL error while loading url: " + error?.url,
            error.toString(),
        )
    }
}
