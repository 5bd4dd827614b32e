/*
 * Reacts to the IMA ad player's play, resume and pause callbacks by swapping the button shown on
 * the container's ad controls. Every other callback is ignored, and nothing changes while the
 * container has no controls view.
 */
package com.dailymotion.player.android.sdk.ads.ima

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Keeps the play/pause button of the ad controls in step with the ad player.
 */
internal class ImaAdStateListener(private val containerView: AdContainerView) : VideoAdPlayer.VideoAdPlayerCallback {
    /**
     * Playing and resuming both mean the ad is running, so the button offered is pause.
     */
    override fun onPlay(adMediaInfo: AdMediaInfo) {
        containerView.controlsView?.showPauseButton()
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        containerView.controlsView?.showPauseButton()
    }

    /**
     * Once paused, the button offered is play.
     */
    override fun onPause(adMediaInfo: AdMediaInfo) {
        containerView.controlsView?.showPlayButton()
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {}
    override fun onBuffering(adMediaInfo: AdMediaInfo) {}
    override fun onContentComplete() {}
    override fun onEnded(adMediaInfo: AdMediaInfo) {}
    override fun onError(adMediaInfo: AdMediaInfo) {}
    override fun onLoaded(adMediaInfo: AdMediaInfo) {}
    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {}
}
