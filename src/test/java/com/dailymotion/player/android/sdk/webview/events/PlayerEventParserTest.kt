/*
 * Checks that PlayerEventParser maps an event name and its JSON to typed events. Unknown names
 * give null, and a missing required value throws JSONException.
 */
package com.dailymotion.player.android.sdk.webview.events

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEventParserTest {
    private val parser = PlayerEventParser()

    private fun parse(message: String): PlayerEvent? {
        val json = JSONObject(message)
        // parse takes the name, the raw text and the parsed object separately, so the helper
        // derives the name and the object from the message.
        return parser.parse(json.getString("event"), message, json)
    }

    @Test
    fun messagesBecomeTheirEventsWithValues() {
        val time = parse("""{"event":"video_timechange","time":42}""") as VideoTimeChangeEvent
        // Integer JSON numbers come out as Long.
        assertEquals(42L, time.time)
        val volume = parse("""{"event":"volumechange","volume":3,"muted":true}""") as VolumeChangeEvent
        assertEquals(3L, volume.volume)
        assertTrue(volume.isMuted)
        val qualities = parse("""{"event":"video_qualitiesready","qualities":["240","1080"]}""") as VideoQualitiesReadyEvent
        assertEquals(listOf("240", "1080"), qualities.qualities)
        val change = parse("""{"event":"videochange","videoId":"x8a","duration":90}""") as PlayerEvent.VideoChange
        assertEquals("x8a", change.videoId)
        assertEquals(90L, change.duration)
        // A missing title stays null instead of throwing.
        assertNull(change.title)
        assertTrue(parse("""{"event":"apiready"}""") is ApiReadyEvent)
        // Events that carry no values still keep their name.
        assertEquals("video_end", parse("""{"event":"video_end"}""")!!.name)
    }

    @Test
    fun unknownNameGivesNullAndMissingRequiredValueThrows() {
        // An unknown name gives null even when values are present.
        assertNull(parse("""{"event":"something_else","time":1}"""))
        try {
            // progress with none of its values throws JSONException out of parse.
            parse("""{"event":"progress"}""")
            // Reached only if parse returned. AssertionError is not a JSONException, so it escapes
            // the catch and fails the test.
            throw AssertionError("expected JSONException")
        } catch (expected: JSONException) {
        }
    }
}
