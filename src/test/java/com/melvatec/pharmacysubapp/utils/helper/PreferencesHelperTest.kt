package com.melvatec.pharmacysubapp.utils.helper

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesHelperTest {
    @Test
    fun absentIntReadsAsMinusTwoAndStoredValuesSurviveANewHelper() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(-2, PreferencesHelper(context).getInt("district"))
        PreferencesHelper(context).saveInt("district", 34)
        assertEquals(34, PreferencesHelper(context).getInt("district"))
    }
}
