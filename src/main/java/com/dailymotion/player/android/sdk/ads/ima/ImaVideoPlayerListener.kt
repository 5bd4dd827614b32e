/*
 * Forwards each progress tick of the IMA ad player two ways. Whole milliseconds go to the progress
 * reporter that draws the controls, and a JSON time payload goes to the container's ad callback.
 * The other callbacks do nothing.
 */
package com.dailymotion.player.android.sdk.ads.ima

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Passes the ad's progress to the controls (progress bar and countdown) and tells the ad callback.
 */
internal class ImaVideoPlayerListener(
    private val containerView: AdContainerView,
    private val progressReporter: ImaProgressReporter,
) : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        // The Long millisecond values are narrowed to Int for the reporter, e.g. currentTimeMs
        // 5250 of durationMs 15000 pass as 5250 and 15000.
        progressReporter.updateProgress(
            videoProgressUpdate.currentTimeMs.toInt(),
            videoProgressUpdate.durationMs.toInt(),
        )
        // The page gets the time in seconds as a float, e.g. {"time":5.25}. Nothing is sent while
        // the container has no ad callback.
        containerView.adCallback?.adProgress("{\"time\":${videoProgressUpdate.currentTime}}")
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {}
    override fun onContentComplete() {}
    override fun onEnded(adMediaInfo: AdMediaInfo) {}
    override fun onError(adMediaInfo: AdMediaInfo) {}
    override fun onLoaded(adMediaInfo: AdMediaInfo) {}
    override fun onPause(adMediaInfo: AdMediaInfo) {}
    override fun onPlay(adMediaInfo: AdMediaInfo) {}
    override fun onResume(adMediaInfo: AdMediaInfo) {}
    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {}
}
