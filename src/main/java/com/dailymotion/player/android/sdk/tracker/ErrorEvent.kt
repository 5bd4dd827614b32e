package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * The event sent when a player setup failed, with the player's error.
 */
class ErrorEvent(
    private val code: String,
    private val title: String,
    private val message: String,
    private val trackerInfo: TrackerInfo,
) : PayloadBuilder() {
    override val source: String = "player_setup_error"

    override fun buildData(): JSONObject = JSONObject()
        .put("native_sdk", trackerInfo.toJson())
        .put("error", JSONObject().put("code", code).put("title", title).put("message", message))
}
