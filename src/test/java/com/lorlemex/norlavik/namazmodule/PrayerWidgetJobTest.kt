package com.lorlemex.norlavik.namazmodule

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.TextView
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.NamazApiStandIn

/** The small home-screen widget: placed, it shows the next prayer and the time left to it (today's times of the chosen district from the API, unless loaded already). */
@RunWith(RobolectricTestRunner::class)
class PrayerWidgetJobTest {
    private val standIn = NamazApiStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun placedWidgetShowsTheNextPrayerAndItsCountdown() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(SmallNamazWidget::class.java, R.layout.small_namaz_widget)

        val end = System.currentTimeMillis() + 20_000
        fun remaining() = widgets.getViewFor(id).findViewById<TextView>(R.id.txt_remaining_time).text.toString()
        while (!remaining().matches(Regex("\\d\\d:\\d\\d")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(remaining(), remaining().matches(Regex("\\d\\d:\\d\\d")))
        val prayer = widgets.getViewFor(id).findViewById<TextView>(R.id.txt_current_prayer).text.toString()
        assertTrue(prayer, prayer.isNotEmpty())
    }
}
