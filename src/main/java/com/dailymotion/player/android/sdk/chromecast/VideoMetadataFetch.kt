/*
 * Fetches a video's mode and media type from the Dailymotion API and passes them, with the player
 * state, to CastMediaSetup on the main thread. invoke first compares the state's videoId with the
 * media already held by the CastWrapper. When the two match, it ends the setup through
 * unlockAndRun. A failed fetch ends the setup through unlockAndRunHandler. Otherwise
 * CastMediaSetup takes over releasing the caller's lock.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.PlayerLogger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.SetupRequest
import com.dailymotion.player.android.sdk.webview.WebViewPlayerController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal class VideoMetadataFetch(
    private val controller: CastWrapper,
    private val state: PlayerEvent.PlayerState,
    private val tag: String,
    private val eventSink: SetupRequest,
    private val view: PlayerView,
    private val stateListener: WebViewPlayerController,
) {

    suspend fun invoke() {
        val currentMedia = controller.currentMedia?.videoId
        val newMedia = state.videoId
        PlayerLogger.validateMessage("==> $tag cast media videoId=$currentMedia")
        PlayerLogger.validateMessage("==> $tag player state videoId=$newMedia")
        // Two null ids also count as the same video, so a state without a videoId stops here and
        // never reaches fetchMetadata.
        if (currentMedia == newMedia) { // same video
            PlayerLogger.validateMessage("==> $tag Trying to setup the same cast media. Stopping process.")

            controller.unlockAndRun(eventSink, tag)
            return
        }

        PlayerLogger.validateMessage("==> $tag Retrieving video metadata ...")

        val metadata = fetchMetadata(
            state.videoId, listOf(
                "mode",
                "media_type"
            )
        )
        if (metadata == null) {
            PlayerLogger.validateMessage("==> $tag Retrieving video metadata KO")
            CastWrapper.unlockAndRunHandler(controller, eventSink,
                "Could not retrieve video metadata",
                tag
            )
            return
        }
        PlayerLogger.validateMessage("==> $tag Retrieving video metadata SUCCESS")
        // CastMediaSetup works with views, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            CastMediaSetup(
                controller = controller,
                view = view,
                state = state,
                metadata = metadata,
                eventSink = eventSink,
                tag = tag,
                stateListener = stateListener
            ).invoke()
        }
    }

    /**
     * Returns null, after logging, when the id is missing, when either field is absent from the
     * JSON reply, or when any exception is thrown while reading or parsing. Every path that opens
     * the connection disconnects it.
     */
    private fun fetchMetadata(videoId: String?, fields: List<String>): CastRequest? {
        if (videoId == null) {
            PlayerLogger.logError("VideoMetadata is invalid: missing video id field")
            return null
        }

        // The base comes from the dailymotion.api.url system property when set, otherwise the
        // public API. For id x7abc the result is the base plus /video/x7abc, with a fields query
        // of mode,media_type.
        val httpUrl = Uri.parse((System.getProperty("dailymotion.api.url") ?: "https://api.dailymotion.com") + "/").buildUpon()
        httpUrl.appendPath("video")
        httpUrl.appendPath(videoId)
        httpUrl.appendQueryParameter("fields", fields.joinToString(","))
        val url = URL(httpUrl.build().toString())

        val connection = url.openConnection() as HttpURLConnection

        try {
            // Reading inputStream sends the request, and an HTTP error status makes it throw,
            // which the catch turns into null.
            val inputStream = connection.inputStream
            val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val response = inputStreamReader.buffered().readText()

            val json = JSONObject(response)
            val mode = if (json.has("mode")) json.getString("mode") else null
            if (mode == null) {
                PlayerLogger.logError("VideoMetadata is invalid: missing mode id field")
                return null
            }
            val mediaType =
                if (json.has("media_type")) json.getString("media_type") else null
            if (mediaType == null) {
                PlayerLogger.logError("VideoMetadata is invalid: missing mediaType field")
                return null
            }
            return CastRequest(
                videoId,
                mode,
                mediaType
            )
        } catch (e: Exception) {
            PlayerLogger.logError("Exception caught while retrieving video metadata: " + e.getLocalizedMessage())
            return null
        } finally {
            connection.disconnect()
        }
    }
}
