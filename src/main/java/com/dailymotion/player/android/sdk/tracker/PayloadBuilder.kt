package com.dailymotion.player.android.sdk.tracker

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the body posted to the collector: {"events":[{"name": source, "data": {...}}]}. The
 * source names the event in logs and in the body.
 */
abstract class PayloadBuilder {
    abstract val source: String

    protected abstract fun buildData(): JSONObject

    fun buildPayload(): JSONObject {
        val event = JSONObject()
            .put("name", source)
            .put("data", buildData())
        return JSONObject().put("events", JSONArray().put(event))
    }

    protected fun TrackerInfo.toJson(): JSONObject = JSONObject()
        .put("app_name", appName)
        .put("app_version", appVersion)
        .put("sdk_version", sdkVersion)
        .put("device_model", deviceModel)
}
