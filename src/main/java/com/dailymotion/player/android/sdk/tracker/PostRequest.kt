/*
 * Posts one tracking payload as JSON to the collector and turns the outcome into a TrackingError,
 * or null when the collector answers with status "ok". send() writes the body, checks the HTTP
 * code, then parses the JSON reply. Each failure path logs a warning, disconnects and returns an
 * error.
 */
package com.dailymotion.player.android.sdk.tracker

import com.dailymotion.player.android.sdk.PlayerLogger
import org.json.JSONObject
import a.AppUtils
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.URL
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

class PostRequest constructor(
    private val requestState: RequestState,
    private val payload: JSONObject,
    private val source: String
) {

    /**
     * Blocking network I/O, so callers run it off the main thread, as EventSendJob does with
     * Dispatchers.IO.
     */
    fun send(): TrackingError? {
        // Get instance id from data for logs
        val instanceId = try {
            // Only the first event's instance id is read; a missing key, empty array or non-object
            // element falls back to the text "null" so logging never fails.
            payload.getJSONArray("events")
                .get(0)
                .let { it as JSONObject }
                .getJSONObject("data")
                .getJSONObject("native_sdk")
                .getString("player_view_instance_id")
        } catch (e: Exception) {
            "null"
        }
        val logPrefix = "PlayerView@$instanceId"

        // URL and connection errors here are not caught; they reach the caller as exceptions.
        // The collector address is a setting; the built-in one is a placeholder.
        val collectorUri: URL = URL(System.getProperty(COLLECTOR_URL_PROPERTY) ?: GET_COLLECTOR_URL)
        val conn = collectorUri.openConnection() as HttpURLConnection

        conn.requestMethod = "POST"
        conn.doOutput = true
        // Only the connect timeout is set; reads use the connection's default.
        conn.connectTimeout = 8000
        conn.setRequestProperty("Accept", "*/*")
        conn.setRequestProperty("Content-Type", "application/json")
        // Write failures are kept rather than rethrown so the connection is disconnected and an
        // error without a code is returned.
        var exception: Exception? = null
        try {
            conn.outputStream.use { outputStream ->
                OutputStreamWriter(outputStream, Charsets.UTF_8)
                    .buffered()
                    .use {
                        it.write(payload.toString())
                    }
            }
        } catch (e: Exception) {
            exception = e
        }
        if (exception != null) {
            PlayerLogger.logWarning(
                "Exception caught while writing tracking payload: ${exception.localizedMessage}",
                ANALYTICS_LOG_TAG
            )
            conn.disconnect()
            return TrackingError(exception.localizedMessage, )
        }

        val code = conn.responseCode
        // Any status but 200, including other 2xx codes, counts as a failure.
        if (code != HttpsURLConnection.HTTP_OK) {
            PlayerLogger.logWarning("$logPrefix $source: http error ($code)", ANALYTICS_LOG_TAG)
            conn.disconnect()
            return TrackingError("Http error", code)
        }

        val err: TrackingError? = try {
            val inputStream: InputStream = conn.inputStream
            val rawResponse = AppUtils.readFully(inputStream.bufferedReader())

            val response = JSONObject(rawResponse)
            val status = response.optString("status")

            // A 200 reply still fails unless its JSON says "ok"; e.g.
            // {"status":"busy","error_code":3} gives TrackingError("busy", 3), and a missing
            // error_code gives 0.
            if (status == "ok") {
                null
            } else {
                val errorCode = response.optInt("error_code")
                PlayerLogger.logWarning("$logPrefix $source: error($errorCode)", ANALYTICS_LOG_TAG)
                TrackingError(status, errorCode)
            }
        } catch (e: Exception) {
            // A non-JSON body or read failure yields an error with only a message.
            PlayerLogger.logWarning(
                "Exception caught while sending tracking request: ${e.localizedMessage}",
                ANALYTICS_LOG_TAG
            )
            TrackingError(e.localizedMessage)
        } finally {
            // Runs on every path of the reply read, including success.
            conn.disconnect()
        }

        return err
    }

    private companion object {
        const val GET_COLLECTOR_URL: String = "https://collector.example"
        const val COLLECTOR_URL_PROPERTY: String = "dailymotion.collector.url"
        const val ANALYTICS_LOG_TAG: String = "dm_android_sdk_tracker"
    }
}
