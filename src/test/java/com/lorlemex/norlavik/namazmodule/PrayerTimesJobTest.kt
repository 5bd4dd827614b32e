/*
 * Checks that KibleHomeViewModel.getPrayerTimes, run for district id 1, ends in an ERROR resource
 * whose message names that id.
 */
package com.lorlemex.norlavik.namazmodule

import com.lorlemex.norlavik.namazmodule.networkModule.Resource
import com.lorlemex.norlavik.namazmodule.networkModule.Status
import com.lorlemex.norlavik.namazmodule.viewModel.KibleHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrayerTimesJobTest : NamazApiTest() {
    @Before
    fun setUp() {
        NamazTestSupport.usePrefs()
    }

    @Test
    fun unknownDistrictEndsInAnErrorResource() {
        NamazTestSupport.selectCity(1, "Nowhere", 0.0, 0.0)
        val viewModel = KibleHomeViewModel(NamazTestSupport.repository(standIn))

        viewModel.getPrayerTimes()
        // Polls prayerTimesModel until its status is ERROR; any value with another status before
        // that does not end the wait.
        val result: Resource<*>? = NamazTestSupport.await(viewModel.prayerTimesModel) { it?.status == Status.ERROR }

        assertEquals(Status.ERROR, result!!.status)
        assertEquals("Unknown district 1", result.message)
    }
}
