/*
 * Sealed set of singleton log levels, declared in the order All, Debug, Info, Warning, Error and
 * None, each tagged with AdsMarker.
 */
package com.dailymotion.player.android.sdk.ads

import com.dailymotion.player.android.sdk.ads.utils.AdsMarker

/**
 * Model that defines different type of logs level
 */
@AdsMarker
sealed class LogLevel {
    @AdsMarker
    object All : LogLevel()

    @AdsMarker
    object Debug : LogLevel()

    @AdsMarker
    object Info : LogLevel()

    @AdsMarker
    object Warning : LogLevel()

    @AdsMarker
    object Error : LogLevel()

    @AdsMarker
    object None : LogLevel()
}
