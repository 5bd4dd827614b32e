package com.dailymotion.player.android.sdk.tracker

import android.content.Context
import android.os.Build
import java.util.UUID

/**
 * Tracks one player view's setup. The key names the view; the session id is new for each tracker.
 */
class PlayerTracker(
    val context: Context,
    key: String,
    val playerId: String,
    val videoId: String?,
) {
    val name: String = "PlayerView@$key"
    val sessionId: String = UUID.randomUUID().toString()
    val trackingListeners: MutableList<TrackingListener> = mutableListOf()
    val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    val appVersion: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    val sdkVersion: String = SDK_VERSION
    val deviceModel: String = Build.MODEL

    private companion object {
        const val SDK_VERSION = "2.1.0"
    }
}
