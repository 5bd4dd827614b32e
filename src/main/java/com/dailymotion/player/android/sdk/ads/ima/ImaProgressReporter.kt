/*
 * Passes ad progress and countdown text to the container's controls view. It runs the update
 * directly on the main looper, otherwise posts it through mainThreadDispatcher, and reads
 * controlsView only when the update runs, skipping a null one.
 */
package com.dailymotion.player.android.sdk.ads.ima

import android.os.Looper

internal class ImaProgressReporter(private val containerView: AdContainerView) {

    fun updateProgress(currentTimeMs: Int, durationMs: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            containerView.controlsView?.updateProgressAndCountDownText(currentTimeMs, durationMs)
        } else {
            containerView.mainThreadDispatcher.post(
                Runnable {
                    containerView.controlsView?.updateProgressAndCountDownText(
                        currentTimeMs,
                        durationMs
                    )
                }
            )
        }
    }
}
