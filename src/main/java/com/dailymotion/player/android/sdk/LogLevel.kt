/*
 * Closed set of singleton log levels; Dailymotion.setLogLevel stores any combination of them,
 * including All and None, into PlayerLogger.enabledLevels.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.PublicApi

@PublicApi
sealed class LogLevel {
    @PublicApi
    object Debug: LogLevel()
    @PublicApi
    object Info: LogLevel()
    @PublicApi
    object Warning: LogLevel()
    @PublicApi
    object All: LogLevel()
    @PublicApi
    object None: LogLevel()
    @PublicApi
    object Error: LogLevel()
}
