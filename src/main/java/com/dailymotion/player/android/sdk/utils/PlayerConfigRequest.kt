package com.dailymotion.player.android.sdk.utils

/**
 * Which player to read and which of its fields.
 */
internal data class PlayerConfigRequest(
    val playerId: String,
    val fields: List<String>,
)
