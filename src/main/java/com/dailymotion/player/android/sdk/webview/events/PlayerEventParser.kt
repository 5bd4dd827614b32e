/*
 * Maps one message from the player page to its typed event, keyed by the name the caller has
 * already taken out of the JSON. parse picks a constructor by that name and reads the event's
 * values from the same JSONObject. parseState fills a PlayerState field by field. The private
 * extension helpers turn absent or JSON-null keys into Kotlin null, while get* reads mark required
 * values and throw JSONException when they are missing.
 */
package com.dailymotion.player.android.sdk.webview.events

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns a message from the player page into its event. The page sends one JSON object a message:
 * "event" names it, its values sit beside it under the names of the event's fields. An unknown
 * name gives null; a missing required value throws, which the caller reports.
 */
internal class PlayerEventParser {
    /**
     * Every branch passes the raw message on unchanged beside the values read from json. A missing
     * required key throws, so "progress" without "time" throws JSONException rather than returning
     * null; null comes back only for names not listed here.
     */
    fun parse(eventName: String, message: String, json: JSONObject): PlayerEvent? {
        // The opt defaults differ by reader: optString gives an empty string, optInt 0 and
        // optBoolean false, so an "ad_loaded" without "skipOffset" reports 0 and not skippable.
        // Number reads coerce, so getLong on 12.7 gives 12.
        return when (eventName) {
            "apiready" -> ApiReadyEvent(message)
            "criticalpathready" -> CriticalPathReadyEvent(message)
            "start" -> StartEvent(message)
            "end" -> PlayerEndEvent(message)
            "error" -> PlayerErrorEvent(message, json.getString("code"), json.optString("message"), json.optString("description"))
            "scalemodechange" -> ScaleModeChangeEvent(message, json.getString("scaleMode"))
            "volumechange" -> VolumeChangeEvent(message, json.getLong("volume"), json.getBoolean("muted"))
            "fullscreenchange" -> FullscreenStateEvent(message, json.getBoolean("isFullscreen"))
            "fullscreen_toggle_requested" -> FullscreenRequestEvent(message)
            "playbackspeedchange" -> PlayerEvent.PlaybackSpeedChange(message, json.getDouble("speed"))
            "playback_resolution" -> PlayerEvent.PlaybackPermission(message, json.getString("status"), json.optString("reason"))
            "videochange" -> PlayerEvent.VideoChange(
                message,
                videoId = json.optStringOrNull("videoId"),
                title = json.optStringOrNull("title"),
                createdTime = json.optLongOrNull("createdTime"),
                ownerId = json.optStringOrNull("ownerId"),
                ownerUsername = json.optStringOrNull("ownerUsername"),
                ownerScreenname = json.optStringOrNull("ownerScreenname"),
                duration = json.optLongOrNull("duration"),
            )
            "playerstate" -> parseState(message, json)
            "progress" -> ProgressEvent(message, json.getLong("time"))
            "play" -> PlayEvent(message)
            "playing" -> PlayingEvent(message)
            "waiting" -> WaitingEvent(message)
            "video_start" -> VideoStartEvent(message)
            "video_end" -> VideoEndEvent(message)
            "video_pause" -> VideoPauseEvent(message)
            "video_durationchange" -> VideoDurationChangeEvent(message, json.getLong("duration"))
            "video_timechange" -> VideoTimeChangeEvent(message, json.getLong("time"))
            "video_seekstart" -> VideoSeekStartEvent(message, json.getLong("time"))
            "video_seekend" -> VideoSeekEndEvent(message, json.getLong("time"))
            "video_qualitiesready" -> VideoQualitiesReadyEvent(message, json.getJSONArray("qualities").toStrings())
            "video_qualitychange" -> VideoQualityChangeEvent(message, json.getString("quality"))
            "video_subtitlesready" -> VideoSubtitlesReadyEvent(message, json.getJSONArray("subtitles").toStrings())
            "video_subtitleschange" -> VideoSubtitlesChangeEvent(message, json.getString("subtitle"))
            "ima_ad_requested" -> AdsRequestEvent(message)
            "ad_readytofetch" -> PlayerEvent.AdReadyToFetch(message, json.getString("position"))
            "ad_loaded" -> PlayerEvent.AdLoaded(
                message,
                json.getString("position"),
                json.optInt("skipOffset"),
                json.optBoolean("skippable"),
                json.optBoolean("autoplay"),
                json.optJSONArray("verificationScripts")?.let { scripts ->
                    (0 until scripts.length()).map {
                        // Each entry must be an object with "resource", or the whole parse throws;
                        // vendor and parameters default to empty strings. An absent array makes
                        // optJSONArray return null, so the list is null and not empty.
                        val script = scripts.getJSONObject(it)
                        PlayerEvent.AdLoaded.VerificationScript(
                            script.getString("resource"),
                            script.optString("vendor"),
                            script.optString("parameters"),
                        )
                    }
                },
            )
            "ad_impression" -> AdImpressionEvent(message)
            "ad_start" -> AdStartEvent(message, json.optStringOrNull("skipOffset"), json.optStringOrNull("skippable"))
            "ad_play" -> AdPlayEvent(message)
            "ad_pause" -> AdPauseEvent(message)
            "ad_timechange" -> AdTimeChangeEvent(message, json.getDouble("time"))
            "ad_durationchange" -> AdDurationChangeEvent(message, json.getLong("duration"))
            "ad_click" -> AdClickEvent(message)
            "ad_companions" -> AdCompanionsReadyEvent(message)
            "ad_end" -> PlayerEvent.AdEnd(
                message,
                json.optStringOrNull("type"),
                json.optStringOrNull("position"),
                json.optStringOrNull("reason"),
                json.optStringOrNull("error"),
            )
            "noop" -> NoOpEvent(message)
            else -> null
        }
    }

    /**
     * Each property is assigned after construction, so any property the page omits or sends as
     * null stays null. For example, {"videoTime":12.5} gives videoTime 12.5 and null for every
     * other field set here.
     */
    private fun parseState(message: String, json: JSONObject): PlayerEvent.PlayerState {
        val state = PlayerEvent.PlayerState(message)
        state.adIsPlaying = json.optBooleanOrNull("adIsPlaying")
        state.adPosition = json.optStringOrNull("adPosition")
        state.playerIsMuted = json.optBooleanOrNull("playerIsMuted")
        state.playerIsPlaying = json.optBooleanOrNull("playerIsPlaying")
        state.playerIsBuffering = json.optBooleanOrNull("playerIsBuffering")
        state.playerPresentationMode = json.optStringOrNull("playerPresentationMode")
        state.playerScaleMode = json.optStringOrNull("playerScaleMode")
        state.playerVolume = json.optDoubleOrNull("playerVolume")
        state.videoId = json.optStringOrNull("videoId")
        state.videoTitle = json.optStringOrNull("videoTitle")
        state.videoTime = json.optDoubleOrNull("videoTime")
        state.videoDuration = json.optDoubleOrNull("videoDuration")
        state.videoQuality = json.optStringOrNull("videoQuality")
        state.videoSubtitles = json.optStringOrNull("videoSubtitles")
        state.adTime = json.optDoubleOrNull("adTime")
        state.adDuration = json.optDoubleOrNull("adDuration")
        return state
    }

    /**
     * Reads each element with getString in array order; an empty array gives an empty list.
     */
    private fun JSONArray.toStrings(): List<String> = (0 until length()).map { getString(it) }

    /**
     * The has and isNull checks make absent and JSON-null keys both give null. Any other value
     * goes through getString, which converts it, so 5 becomes "5".
     */
    private fun JSONObject.optStringOrNull(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

    /**
     * Same null rule. A value that cannot be read as a number, such as "abc", throws, while "42"
     * or 42.9 both give 42.
     */
    private fun JSONObject.optLongOrNull(key: String): Long? = if (has(key) && !isNull(key)) getLong(key) else null

    /**
     * Same null rule for doubles; a numeric string such as "1.5" is accepted and gives 1.5.
     */
    private fun JSONObject.optDoubleOrNull(key: String): Double? = if (has(key) && !isNull(key)) getDouble(key) else null

    /**
     * Same null rule for booleans; the strings "true" and "false" are accepted, and any other
     * value throws.
     */
    private fun JSONObject.optBooleanOrNull(key: String): Boolean? = if (has(key) && !isNull(key)) getBoolean(key) else null
}
