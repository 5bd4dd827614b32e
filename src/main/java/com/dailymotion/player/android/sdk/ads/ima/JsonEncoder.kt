package com.dailymotion.player.android.sdk.ads.ima

/**
 * Held by the IMA manager and the ad container for the JSON payloads they send to the page.
 */
internal class JsonEncoder
