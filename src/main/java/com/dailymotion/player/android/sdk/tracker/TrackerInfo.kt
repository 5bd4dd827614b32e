package com.dailymotion.player.android.sdk.tracker

/**
 * The app and device a tracking event comes from.
 */
data class TrackerInfo(
    val appName: String,
    val appVersion: String,
    val sdkVersion: String,
    val deviceModel: String,
)
