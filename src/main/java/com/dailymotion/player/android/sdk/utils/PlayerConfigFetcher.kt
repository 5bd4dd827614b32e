/*
 * Fetches one player's settings over HTTP on the calling thread and maps them to a
 * PlayerConfiguration, returning null on any non-200 answer or on any network, URL or JSON
 * failure.
 */
package com.dailymotion.player.android.sdk.utils

import com.dailymotion.player.android.sdk.PlayerLogger
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Reads the player's configuration from the Dailymotion API (the address can be moved with the
 * dailymotion.api.url system property). Any failure gives null, and setup goes on without it.
 */
internal class PlayerConfigFetcher(private val request: PlayerConfigRequest) {

    fun execute(): PlayerConfiguration? {
        val base = System.getProperty(API_URL_PROPERTY) ?: API_URL
        return try {
            // With playerId x1 and fields [id, enable_ads_controls], the path under the base is
            // /player/x1?fields=id,enable_ads_controls.
            val url = URL("$base/player/${request.playerId}?fields=${request.fields.joinToString(",")}")
            val conn = url.openConnection() as HttpURLConnection
            // Both timeouts are in milliseconds; hitting either one throws, and the catch below
            // turns that into null.
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            try {
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    return null
                }
                val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                // A missing or empty id falls back to the requested one, and enable_ads_controls
                // stays null when absent, so an unset value differs from false.
                PlayerConfiguration(
                    json.optString("id").takeIf { it.isNotEmpty() } ?: request.playerId,
                    if (json.has("enable_ads_controls")) json.optBoolean("enable_ads_controls") else null,
                )
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            PlayerLogger.logWarning("Player configuration not available: ${e.localizedMessage}", "dm_android_sdk")
            null
        }
    }

    private companion object {
        const val API_URL = "https://api.dailymotion.com"
        const val API_URL_PROPERTY = "dailymotion.api.url"
    }
}
