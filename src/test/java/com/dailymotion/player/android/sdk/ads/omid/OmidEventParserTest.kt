/*
 * Checks that OmidEventParser turns ad messages into typed events, and how lenient it is with
 * numbers.
 */
package com.dailymotion.player.android.sdk.ads.omid

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OmidEventParserTest {
    @Test
    fun adMessagesBecomeMeasurementEventsWithTolerantNumbers() {
        val loaded = OmidEventParser.parseEvent(
            "ad_loaded", "a1", JSONObject("""{"position":"preroll","skipOffset":"5.5","autoplay":true}"""),
        ) as AdLoadedEvent
        // skipOffset given as the string 5.5 is still read as 5.5.
        assertEquals(5.5f, loaded.skipOffset)
        val unreadable = OmidEventParser.parseEvent(
            "ad_loaded", "a1", JSONObject("""{"position":"preroll","skipOffset":"none","autoplay":false}"""),
        ) as AdLoadedEvent
        // A string that is not a number falls back to 0.
        assertEquals(0f, unreadable.skipOffset)

        val start = OmidEventParser.parseEvent(
            "ad_start", "a1", JSONObject("""{"adData":{"adDuration":15,"vastDuration":"30"}}"""),
        ) as AdStartEvent
        assertEquals(15f, start.adDuration)
        // Yet the numeric string 30 gives 0 for vastDuration, while the number 15 is read for
        // adDuration.
        assertEquals(0f, start.vastDuration)

        // An unknown name gives null rather than an error.
        assertNull(OmidEventParser.parseEvent("ad_unknown", "a1", JSONObject()))
    }
}
