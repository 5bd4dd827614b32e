package com.dailymotion.player.android.sdk.utils

/**
 * Marks the SDK's own types kept as they are.
 */
@Retention(AnnotationRetention.BINARY)
annotation class SdkMarker
