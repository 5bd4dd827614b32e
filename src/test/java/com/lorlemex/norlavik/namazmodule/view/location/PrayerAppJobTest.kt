package com.lorlemex.norlavik.namazmodule.view.location

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.NamazApiStandIn

/**
 * The prayer-times app as the Applications tab opens it: WelcomeActivity, the city chosen by hand
 * from the search, then NamazActivity's home shows today's six times from the API.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerAppJobTest {
    private val standIn = NamazApiStandIn()

    @After
    fun tearDown() = standIn.stop()

    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return check()
    }

    @Test
    fun choosingACityOpensTodaysPrayerTimes() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        welcome.findViewById<Button>(R.id.manuel_button).performClick()
        assertTrue(waitFor { welcome.supportFragmentManager.findFragmentByTag("LocationBottomSheet")?.view != null })
        val sheet = welcome.supportFragmentManager.findFragmentByTag("LocationBottomSheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.location_search_edit_text).setText("kadı")
        val found = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { (found.adapter?.itemCount ?: 0) == 1 })
        found.measure(0, 0); found.layout(0, 0, 1000, 2000)
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val saved = sheet.findViewById<RecyclerView>(R.id.recyclerView_selected)
        saved.measure(0, 0); saved.layout(0, 0, 1000, 2000)
        saved.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.okey_button).performClick()

        assertTrue(waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(NamazActivity::class.java.name, next.component!!.className)
        val namaz = Robolectric.buildActivity(NamazActivity::class.java, next).setup().get()
        assertTrue("today's times on the home screen", waitFor {
            (namaz.findViewById<RecyclerView>(R.id.prayer_times_recycler_view)?.adapter?.itemCount ?: 0) == 6
        })
    }
}
