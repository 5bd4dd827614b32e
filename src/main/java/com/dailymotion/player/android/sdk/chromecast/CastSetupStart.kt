/*
 * Starts a cast setup by taking the CastWrapper's mutex, which stays held until a later step calls
 * an unlock function, so overlapping setups run one after another.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.webview.SetupRequest
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CastSetupStart(
    private val controller: CastWrapper,
    private val eventSink: SetupRequest,
    private val stateListener: WebViewPlayerController,
    private val tag: String,
) {

    suspend fun invoke() {
        PlayerLogger.validateMessage("==> $tag Mutex is locked? ${controller.mutex.isLocked}")
        // lock() suspends while another setup holds the mutex. The log line above shows only the
        // state before waiting.
        controller.mutex.lock()
        // With no cast SDK the lock is released here with an error, because nothing later would
        // release it.
        if (!Dailymotion.isCastSdkAvailable()) {
            CastWrapper.unlockAndRunHandler(controller, eventSink,"Missing dailymotion cast sdk", tag)
            return
        }

        withContext(Dispatchers.Main) {
            RetrievePlayerStateJob(
                controller, eventSink, stateListener, tag, null
            ).invokeSuspend(Unit)
        }
    }
}
