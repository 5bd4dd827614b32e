package com.dailymotion.player.android.sdk.ads

import android.util.Log

/**
 * The ads part's log. Like the player's, only errors and warnings are written unless other levels
 * are enabled; All enables every level and None silences them.
 */
object AdLogger {
    @JvmField
    val enabledLevels: MutableSet<LogLevel> = mutableSetOf(LogLevel.Error, LogLevel.Warning)

    private fun enabled(level: LogLevel): Boolean =
        LogLevel.None !in enabledLevels && (LogLevel.All in enabledLevels || level in enabledLevels)

    fun log(message: String) {
        if (enabled(LogLevel.Debug)) Log.d(TAG, message)
    }

    fun info(message: String) {
        if (enabled(LogLevel.Info)) Log.i(TAG, message)
    }

    fun warn(message: String) {
        if (enabled(LogLevel.Warning)) Log.w(TAG, message)
    }

    fun error(message: String) {
        if (enabled(LogLevel.Error)) Log.e(TAG, message)
    }

    private const val TAG = "dm_android_sdk_ads"
}
