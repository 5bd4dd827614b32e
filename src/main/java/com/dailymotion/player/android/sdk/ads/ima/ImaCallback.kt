package com.dailymotion.player.android.sdk.ads.ima

import com.dailymotion.player.android.sdk.ads.utils.AdsMarker

/**
 * What the native IMA player reports back to the player page. Payloads are JSON strings.
 */
@AdsMarker
interface ImaCallback {
    fun adClicked()
    fun adComplete()
    fun adDurationChange(duration: String)
    fun adFirstQuartile()
    fun adMidPoint()
    fun adPause()
    fun adProgress(time: String)
    fun adResume()
    fun adSkipped()
    fun adStarted(xml: String)
    fun adThirdQuartile()
    fun adsLoaded()
    fun adsLoaderError(message: String)
    fun adsManagerError(message: String)
    fun allAdsCompleted()
    fun contentPauseRequested()
    fun contentResumeRequested()
    fun onEnterFullscreen()
    fun onExitFullscreen()
}
