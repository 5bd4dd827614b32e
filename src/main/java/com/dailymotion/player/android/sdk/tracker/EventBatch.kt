/*
 * Setup-start event data under native_sdk: session id, player id, video id and app package.
 * PayloadBuilder wraps it into the posted body.
 */
package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * The event sent when a player setup starts.
 */
class EventBatch(private val eventContext: EventContext) : PayloadBuilder() {
    override val source: String = "player_setup_start"

    /**
     * A null video id becomes JSON null so the key stays present, since put with a plain null
     * would drop it.
     */
    override fun buildData(): JSONObject = JSONObject().put(
        "native_sdk",
        JSONObject()
            .put("player_view_instance_id", eventContext.sessionId)
            .put("player_id", eventContext.playerId)
            .put("video_id", eventContext.videoId ?: JSONObject.NULL)
            .put("package_name", eventContext.context.packageName),
    )
}
