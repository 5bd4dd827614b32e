package com.dailymotion.player.android.sdk.ads.ima

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/** Shows an ad's progress on the container's controls (BackgroundTask kind 8). */
internal object c_2 {
    @JvmStatic
    fun a(update: VideoProgressUpdate, container: AdContainerView) {
        ImaProgressReporter(container).updateProgress(update.currentTimeMs.toInt(), update.durationMs.toInt())
    }
}
