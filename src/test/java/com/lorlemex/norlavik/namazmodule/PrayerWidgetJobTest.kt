/*
 * Places each widget kind through the shadow AppWidgetManager and reads texts from the view
 * rendered for it. setUp points the API at standIn's base URL and selects Fatih before the widget
 * is created. place waits until the remaining-time field holds a clock value before it reads the
 * requested field.
 */
package com.lorlemex.norlavik.namazmodule

import selsano.view.waitFor
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.widget.TextView
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home-screen widgets: placed, each shows the next prayer and the time left to it (today's times of the chosen district from the API, unless loaded already). */
@RunWith(RobolectricTestRunner::class)
class PrayerWidgetJobTest : NamazApiTest() {
    /**
     * Created once per test instance, and JUnit builds a new instance for each test.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    /**
     * matches needs the whole text to fit, so "05:12" passes while "5:12" or "05:12:30" do not.
     */
    private val clock = Regex("\\d\\d:\\d\\d")

    @Before
    fun setUp() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
    }

    /** Places the widget; returns the text of this view once its countdown shows. */
    private fun place(kind: Class<out AppWidgetProvider>, layout: Int, view: Int = R.id.txt_current_prayer): String {
        val id = widgets.createWidget(kind, layout)
        fun text(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()
        // The widget class name becomes the failure message, so a timeout shows which kind failed
        // to fill its countdown.
        assertTrue(kind.simpleName, NamazTestSupport.waitFor { text(id, R.id.txt_remaining_time).matches(clock) })
        return text(id, view)
    }

    @Test
    fun placedWidgetShowsTheNextPrayerAndItsCountdown() {
        assertTrue(place(SmallNamazWidget::class.java, R.layout.small_namaz_widget).isNotEmpty())
    }

    @Test
    fun theOtherWidgetKindsShowTheCountdownAndTheDetailOnesTheTimes() {
        assertTrue(place(SmallGreenWidget::class.java, R.layout.small_green_widget).isNotEmpty())
        // The detail kinds are also checked for a clock value in their Akşam time field, not just
        // for any text.
        assertTrue(place(SmallDetailNamazWidget::class.java, R.layout.small_detail_widget, R.id.txt_aksam_time).matches(clock))
        assertTrue(place(SmallGreenDetailWidget::class.java, R.layout.small_detail_green_widget, R.id.txt_aksam_time).matches(clock))
        assertTrue(place(LargeNamazWidget::class.java, R.layout.large_namaz_widget, R.id.txt_aksam_time).matches(clock))
        assertTrue(place(LargeGreenWidget::class.java, R.layout.large_green_widget, R.id.txt_aksam_time).matches(clock))
    }
}
