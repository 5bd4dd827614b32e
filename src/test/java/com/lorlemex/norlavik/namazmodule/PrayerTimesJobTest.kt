package com.lorlemex.norlavik.namazmodule

import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun unknownDistrictEndsInAnErrorResource() {
        NamazTestSupport.selectCity(1, "Nowhere", 0.0, 0.0)
        val viewModel = KibleHomeViewModel(NamazTestSupport.repository(standIn))

        viewModel.getPrayerTimes()
        val result: Resource<*>? = NamazTestSupport.await(viewModel.prayerTimesModel) { it?.status == Status.ERROR }

        assertEquals(Status.ERROR, result!!.status)
        assertEquals("Unknown district 1", result.message)
    }
}
