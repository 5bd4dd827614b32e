/*
 * Drives NotificationReceiver.onReceive directly with hand-built intents, then checks what the
 * shadow NotificationManager posted and which services were started. It also checks two LocalDate
 * extensions: isCurrentlyRamadan, which reads the ramadan_start and ramadan_end preferences, and
 * getTimeInMillis. setUp calls NamazTestSupport.usePrefs before each test, ahead of any preference
 * write.
 */
package com.lorlemex.norlavik.namazmodule

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import a.AppUtils
import com.lorlemex.norlavik.namazmodule.view.base.NotificationReceiver
import com.lorlemex.norlavik.namazmodule.view.base.PraySoundService
import com.lorlemex.norlavik.namazmodule.view.base.getTimeInMillis
import com.lorlemex.norlavik.namazmodule.view.base.isCurrentlyRamadan
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The branches the prayer notifications rest on: sound types, stop action, Ramadan window, early time. */
@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the notifications posted up to that moment, not a list fixed
     * when the test instance was built.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        NamazTestSupport.usePrefs()
    }

    /**
     * Builds the extras NotificationReceiver reads from an alarm; soundType picks the branch under
     * test, and timeType defaults to Isha.
     */
    private fun alarm(soundType: String, timeType: String = "Isha") = Intent(app, NotificationReceiver::class.java)
        .putExtra("title", "Namaz vakti").putExtra("message", "m").putExtra("channel", "Vakit")
        .putExtra("requestCode", 7).putExtra("soundType", soundType).putExtra("timeType", timeType)

    @Test
    fun closedPostsNothingBeepPostsWithoutAdhanAndDismissStopsTheSound() {
        // With the "Closed" sound type, the receiver posts nothing.
        NotificationReceiver().onReceive(app, alarm("Closed"))
        assertTrue(notifications.isEmpty())

        NotificationReceiver().onReceive(app, alarm("BIP"))
        assertEquals(1, notifications.size)
        // "BIP" posts one notification, and nextStartedService being null means no service was
        // started for it.
        assertNull(shadowOf(app).nextStartedService)
        // no deep-link base: the standalone link opens the qibla finder
        assertEquals("kible_standalone://qible_finder", shadowOf(notifications[0].contentIntent).savedIntent.data.toString())

        // A bare STOP_SOUND_ACTION intent with no extras is enough to reach the stop branch.
        NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java).setAction("STOP_SOUND_ACTION"))
        val stop = shadowOf(app).nextStartedService
        assertEquals(PraySoundService::class.java.name, stop.component!!.className)
        assertEquals("STOP", stop.action)
        // The count is still 1: stopping the sound leaves the posted notification in place.
        assertEquals(1, notifications.size)
    }

    @Test
    fun ramadanStartsOnItsFirstDayAndEndsBeforeItsEndDate() {
        // The window includes its start date and excludes its end date: Feb 7 is out, Feb 8 and
        // Mar 9 are in, Mar 10 is out.
        AppUtils.setStringPref("ramadan_start", "2027-02-08")
        AppUtils.setStringPref("ramadan_end", "2027-03-10")
        assertFalse(LocalDate.parse("2027-02-07").isCurrentlyRamadan())
        assertTrue(LocalDate.parse("2027-02-08").isCurrentlyRamadan())
        assertTrue(LocalDate.parse("2027-03-09").isCurrentlyRamadan())
        assertFalse(LocalDate.parse("2027-03-10").isCurrentlyRamadan())
        // With the start preference cleared, a date inside the former window no longer counts.
        AppUtils.setStringPref("ramadan_start", null)
        assertFalse(LocalDate.parse("2027-02-20").isCurrentlyRamadan())
    }

    @Test
    fun earlyReminderIsThatManyMinutesBeforeThePrayer() {
        val day = LocalDate.parse("2027-01-05")
        // 17:40 less 15 minutes is 17:25 on 5 Jan 2027, converted to epoch milliseconds in the
        // JVM's default zone.
        val expected = LocalDateTime.of(2027, 1, 5, 17, 25).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(expected, day.getTimeInMillis("17:40", 15))
    }
}
