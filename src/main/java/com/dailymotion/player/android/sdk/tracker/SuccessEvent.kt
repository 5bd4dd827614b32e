package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * The event sent when a player setup succeeded.
 */
class SuccessEvent(private val trackerInfo: TrackerInfo) : PayloadBuilder() {
    override val source: String = "player_setup_success"

    override fun buildData(): JSONObject = JSONObject().put("native_sdk", trackerInfo.toJson())
}
