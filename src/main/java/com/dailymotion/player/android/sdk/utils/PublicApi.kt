package com.dailymotion.player.android.sdk.utils

/**
 * Marks the SDK's public API.
 */
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi
