package com.dailymotion.player.android.sdk.ads.ima

/**
 * The page asks the native player to load ads from adTagUrl.
 */
internal class AdRequestedEvent(val payload: String, val adTagUrl: String) {
    override fun toString(): String = "AdRequestedEvent(adTagUrl=$adTagUrl)"
}
