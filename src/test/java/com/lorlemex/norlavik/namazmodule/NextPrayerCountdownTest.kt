/*
 * Sets six prayer times relative to now and checks how KibleHomeViewModel and NamazWidgetHelper
 * pick the next prayer. It also checks their countdown strings and which time is marked selected.
 * Each time gets an extra 30 s, so a 90-minute offset still reads 01:30 after the moments the test
 * itself takes.
 */
package com.lorlemex.norlavik.namazmodule

import android.os.Looper
import com.lorlemex.norlavik.namazmodule.model.PrayerTime
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Next-prayer choice, the countdown text and the kerahat window of the home dashboard. */
@RunWith(RobolectricTestRunner::class)
class NextPrayerCountdownTest {

    /** Imsak, güneş, öğle, ikindi, akşam, yatsı at the given minute offsets from now. */
    private fun run(vararg offsets: Long): KibleHomeViewModel {
        val now = LocalDateTime.now()
        val viewModel = KibleHomeViewModel(NamazTestSupport.api())
        // The names p0 to p5 are ignored for the checks below, which expect R.string ids by
        // position.
        viewModel.setPrayerTimes(offsets.mapIndexed { i, m -> PrayerTime("p$i", now.plusMinutes(m).plusSeconds(30), 0) })
        viewModel.startCountdown()
        // Idles the main looper so that anything startCountdown queued there runs before the live
        // data are read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun nextPrayerIsTheFirstStillAheadAndTheCountdownRunsToIt() {
        val viewModel = run(-300, -240, -60, 90, 240, 330)

        assertEquals(R.string.ikindi_time, viewModel.nextPrayerName.value)
        // Ikindi is 90 min 30 s ahead, less the test's own time, which gives 01:30:2x. The message
        // shows the actual text on failure.
        assertTrue(viewModel.remainingTime.value!!, viewModel.remainingTime.value!!.matches(Regex("01:30:[0-2][0-9]")))
        // past öğle and ikindi not reached: öğle is the marked (current) time
        assertEquals(listOf(false, false, true, false, false, false), viewModel.prayerTimesLiveData.value!!.map { it.selected })
    }

    @Test
    fun afterYatsiTheNextIsTomorrowsImsak() {
        // Yatsı 10 min ago is the day's last time, so nothing is left today.
        val viewModel = run(-1200, -1100, -800, -600, -400, -10)

        assertEquals(R.string.imsak_time, viewModel.nextPrayerName.value)
        // imsak was 20 h ago, so tomorrow's imsak is 4 h away
        assertTrue(viewModel.remainingTime.value!!.startsWith("04:00:") || viewModel.remainingTime.value!!.startsWith("03:59:"))
        // Yatsı, the last time that has passed, is the one marked.
        assertTrue(viewModel.prayerTimesLiveData.value!!.last().selected)
    }

    @Test
    fun kerahatIsAnnouncedWithin45MinutesBeforeAksamAndCountedDownBefore() {
        // Akşam 30.5 min ahead lies inside the 45-minute window before it.
        assertEquals("Kerahat Vakti!", run(-600, -500, -300, -100, 30, 120).remainingTimeRelief.value)
        // Akşam is 120.5 min ahead, and the window opens 45 min earlier, 75.5 min ahead, so the
        // text counts down from Kerahate:01:15.
        val before = run(-600, -500, -300, -100, 120, 200).remainingTimeRelief.value!!
        assertTrue(before, before.startsWith("Kerahate:01:15:") || before.startsWith("Kerahate:01:14:"))
        // With akşam already past, the text is empty.
        assertEquals("", run(-600, -500, -300, -200, -100, 60).remainingTimeRelief.value)
    }

    @Test
    fun widgetCountsDownInHoursAndMinutesToTheNextPrayer() {
        val now = LocalDateTime.now()
        // The widget reads this static list, which is set directly rather than through the view
        // model.
        NamazWidgetHelper.prayerTimes = listOf(-300L, -240L, -60L, 90L, 240L, 330L).mapIndexed { i, m -> PrayerTime("p$i", now.plusMinutes(m).plusSeconds(30), 0) }

        val (name, remaining, _) = NamazWidgetHelper.getRemainingTimeData(RuntimeEnvironment.getApplication())

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ikindi_time) + " " + RuntimeEnvironment.getApplication().getString(R.string.time), name)
        // 90 min 30 s ahead shows as 01:30; seconds are dropped.
        assertEquals("01:30", remaining)
        // The widget marks öğle as current too, just as the view model does.
        assertEquals(listOf(false, false, true, false, false, false), NamazWidgetHelper.prayerTimes.map { it.selected })
    }
}
