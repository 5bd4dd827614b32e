package com.dailymotion.player.android.sdk.ads.utils

/**
 * Marks the ads SDK's public types.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AdsMarker
