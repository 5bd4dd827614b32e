package com.dailymotion.player.android.sdk.tracker

import android.content.Context

/**
 * The player a setup event is about.
 */
class EventContext(
    val context: Context,
    val sessionId: String,
    val playerId: String,
    val videoId: String?,
)
