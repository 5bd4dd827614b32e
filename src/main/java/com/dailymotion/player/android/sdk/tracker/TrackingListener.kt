package com.dailymotion.player.android.sdk.tracker

import android.util.Log
import org.json.JSONObject

/**
 * Hears of each tracking event: when it is dispatched and how its post ended. This one writes the
 * log.
 */
open class TrackingListener {
    open fun onTrackerEventDispatched(trackerName: String, builder: PayloadBuilder) {
        Log.d(TAG, "$trackerName ${builder.source}: dispatched")
    }

    open fun onTrackerEventsSent(trackerName: String, builder: PayloadBuilder, payload: JSONObject) {
        Log.d(TAG, "$trackerName ${builder.source}: sent")
    }

    open fun onTrackerEventsSentError(trackerName: String, builder: PayloadBuilder, payload: JSONObject, error: TrackingError) {
        Log.w(TAG, "$trackerName ${builder.source}: $error")
    }

    private companion object {
        const val TAG = "dm_android_sdk_tracker"
    }
}
