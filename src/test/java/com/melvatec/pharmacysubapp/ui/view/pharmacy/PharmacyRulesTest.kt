/*
 * Checks PharmacyViewModel against the test API through a real DutyPharmacyRepository over the
 * app's Room database, covering a nearby search, a holiday lookup and the working-hours rule. Each
 * test builds its own view model, starts a request and polls the view model's LiveData with
 * PharmacyTestSupport.waitFor before asserting. The working-hours test changes the JVM default
 * time zone so the clock reads a chosen local time, and tearDown puts back the zone captured when
 * the test instance was built.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import com.melvatec.pharmacysubapp.PharmacyApiTest
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.data.model.GetHolidayResponse
import com.melvatec.pharmacysubapp.data.remote.repository.DutyPharmacyRepository
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import com.melvatec.pharmacysubapp.utils.constants.ResourceStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * The pharmacy tab's rules: pharmacies near the map centre nearest first with the on-duty subset and
 * the sponsor branches, the holiday check, and the working-hours rule that decides whether the
 * holiday check runs at all.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyRulesTest : PharmacyApiTest() {
    /**
     * Read when the instance is built, before any test in it has changed the default zone.
     */
    private val originalZone: TimeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        // Without this, the offset zone the last working-hours case set would stay in force for
        // later tests in the same JVM.
        TimeZone.setDefault(originalZone)
    }

    /**
     * Each call gives a new view model whose repository reads the districts DAO of the database
     * singleton.
     */
    private fun viewModel() = PharmacyViewModel(
        DutyPharmacyRepository(DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication()).districtDao())
    )

    @Test
    fun pharmaciesNearTheCentreComeNearestFirstWithTheDutySubsetAndSponsorBranches() {
        val viewModel = viewModel()
        // Kadıköy's centre with a 13 km radius reaches the three Istanbul districts, not Ankara.
        viewModel.getDutyPharmaciesWithLatLon(40.9906, 29.0290, isChecked = false, radius = 13000)
        // Only the full list is waited on; dutyPharmacyList and liveCompanyList are read straight
        // after, so they are expected to be filled by the time pharmacyList is.
        PharmacyTestSupport.waitFor { viewModel.pharmacyList.value != null }

        val names = viewModel.pharmacyList.value!!.map { it.pharmacy?.name }
        assertEquals(
            listOf("Bahariye Eczanesi", "Moda Eczanesi", "Fenerbahçe Eczanesi", "Üsküdar Meydan Eczanesi",
                "Çarşı Eczanesi", "Ortaköy Eczanesi"),
            names
        )
        // The on-duty subset keeps the same relative order as the full nearest-first list, Moda
        // before Çarşı.
        assertEquals(listOf("Moda Eczanesi", "Çarşı Eczanesi"), viewModel.dutyPharmacyList.value!!.map { it.pharmacy?.name })
        // A request radius of 13000 leaves requestDistance at 10.0, so the asked radius is not
        // echoed back as is.
        assertEquals(10.0, viewModel.requestDistance, 0.0)

        val companies = viewModel.liveCompanyList.value!!
        assertEquals(listOf("#FF8F00"), companies.map { it?.clusterColor })
        val branchPins = companies.single()!!.clusterList!!.map { it.pharmacy }
        assertEquals(listOf("Örnek Sağlık Kadıköy"), branchPins.map { it?.name })
        // Sponsor branch pins are marked as advertisements and as not on duty, which keeps them
        // out of the duty subset checked above.
        assertTrue(branchPins.all { it?.isAdvertisement == true && it.isOnDuty == false })
    }

    @Test
    fun holidayCheckAnswersForTheAskedDate() {
        val viewModel = viewModel()
        // The date goes in as "yyyy-MM-dd HH:mm".
        viewModel.getHolidays("2026-10-29 10:00")
        PharmacyTestSupport.waitFor { viewModel.holidays.value?.status == ResourceStatus.SUCCESS }
        val holiday = viewModel.holidays.value!!.data as GetHolidayResponse
        assertTrue(holiday.data.isHoliday)
        assertEquals(listOf("Cumhuriyet Bayramı"), holiday.data.holidays.map { it.description })

        viewModel.getHolidays("2026-10-28 10:00")
        // The status alone would pass at once, because holidays still holds the SUCCESS for 29
        // October until the new answer lands, so the wait also needs isHoliday to turn false.
        PharmacyTestSupport.waitFor {
            viewModel.holidays.value?.status == ResourceStatus.SUCCESS &&
                (viewModel.holidays.value!!.data as GetHolidayResponse).data.isHoliday.not()
        }
        assertEquals(false, (viewModel.holidays.value!!.data as GetHolidayResponse).data.isHoliday)
    }

    /** Makes the device clock read the given local wall time, whatever the real time is. */
    private fun clockAt(day: DayOfWeek, hour: Int, minute: Int) {
        // Working from UTC means the offset computed below equals the local time the view model
        // will read.
        val nowUtc = LocalDateTime.now(ZoneOffset.UTC)
        // Uses the next date on the asked weekday, or today if today matches, at hour:minute:30;
        // the 30 s keep the reading inside the asked minute while the check runs.
        val target = nowUtc.toLocalDate().with(TemporalAdjusters.nextOrSame(day)).atTime(hour, minute, 30)
        // For example, if it is Tuesday 10:00 UTC and Tuesday 07:59 is asked, the target is
        // Tuesday 07:59:30 and the offset is −7,230,000 ms. Offsets run from under one day back to
        // under seven days ahead, which fits in an Int.
        val offset = java.time.Duration.between(nowUtc, target).toMillis().toInt()
        // This is a fixed-offset zone with no daylight rules, so local time is UTC plus the
        // offset, which is the target.
        TimeZone.setDefault(SimpleTimeZone(offset, "test"))
    }

    @Test
    fun workingHoursAreMondayToSaturdayFromEightUntilSeven() {
        val viewModel = viewModel()
        // The cases sit on the edges: 08:00 and 18:59 are inside, while 07:59, 19:00, a late hour
        // and any Sunday time are outside.
        val cases = listOf(
            Triple(DayOfWeek.MONDAY, 8, 0) to true,
            Triple(DayOfWeek.WEDNESDAY, 18, 59) to true,
            Triple(DayOfWeek.SATURDAY, 12, 0) to true,
            Triple(DayOfWeek.FRIDAY, 19, 0) to false,
            Triple(DayOfWeek.TUESDAY, 7, 59) to false,
            Triple(DayOfWeek.TUESDAY, 23, 30) to false,
            Triple(DayOfWeek.SUNDAY, 12, 0) to false
        )
        for ((time, expected) in cases) {
            clockAt(time.first, time.second, time.third)
            // The Triple is the failure message, so a failure names the weekday and time that
            // broke.
            assertEquals("$time", expected, viewModel.isOnDuty())
        }
    }
}
