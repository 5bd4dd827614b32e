package com.lorlemex.norlavik.namazmodule

import com.lorlemex.norlavik.namazmodule.model.PrayerTimeModel
import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import com.lorlemex.norlavik.namazmodule.viewModel.PrayerTimeViewModel
import java.time.LocalDate
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.NamazApiStandIn

@RunWith(RobolectricTestRunner::class)
class PrayerTimesJobTest {
    private lateinit var standIn: NamazApiStandIn

    @Before
    fun setUp() {
        standIn = NamazApiStandIn()
        NamazTestSupport.usePrefs()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    @Test
    fun monthlyTimesOfTheChosenDistrictStartToday() {
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val viewModel = PrayerTimeViewModel(NamazTestSupport.repository(standIn))

        viewModel.getPrayerTimeList()
        val result = NamazTestSupport.await(viewModel.prayerTimeList) { it?.status == Status.SUCCESS }

        @Suppress("UNCHECKED_CAST")
        val days = result!!.data as List<PrayerTimeModel>
        assertEquals(30, days.size)
        assertEquals(LocalDate.now().toString(), days[0].gregorianDateShort)
        val order = listOf(days[0].fajr, days[0].sunrise, days[0].dhuhr, days[0].asr, days[0].maghrib, days[0].isha).map { LocalTime.parse(it) }
        assertEquals(order.sorted(), order)
        assertTrue(standIn.requests.any { it.startsWith("GET /api/prayertimes/monthly/9541?date=" + LocalDate.now()) })
    }

    @Test
    fun unknownDistrictEndsInAnErrorResource() {
        NamazTestSupport.selectCity(1, "Nowhere", 0.0, 0.0)
        val viewModel = KibleHomeViewModel(NamazTestSupport.repository(standIn))

        viewModel.getPrayerTimes()
        val result: Resource<*>? = NamazTestSupport.await(viewModel.prayerTimesModel) { it?.status == Status.ERROR }

        assertEquals(Status.ERROR, result!!.status)
        assertEquals("Unknown district 1", result.message)
    }
}
