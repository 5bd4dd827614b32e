package com.dailymotion.player.android.sdk.ads.ima

/**
 * The page stopped the ad break.
 */
internal class AdStoppedEvent(val payload: String) {
    override fun toString(): String = "AdStoppedEvent"
}
