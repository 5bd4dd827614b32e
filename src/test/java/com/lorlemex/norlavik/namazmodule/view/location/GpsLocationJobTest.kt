/*
 * Enables location in the shadow LocationManager and sets a position through LocationStandIn.
 * openByGps taps the automatic button and follows the NamazActivity start it records. The tests
 * then check the home's six times and the saved auto_selected_location, the case with no position,
 * and the nearest-mosques list in both its screen and its sheet. Checks read a row's texts by
 * binding position 0 in a fresh view holder.
 */
package com.lorlemex.norlavik.namazmodule.view.location

import selsano.view.tap
import selsano.view.waitFor
import com.lorlemex.norlavik.namazmodule.NamazApiTest
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import com.lorlemex.norlavik.namazmodule.view.mosques.MosqueListBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.LocationStandIn
import standins.MapStandIn

/**
 * The prayer-times app with the device's position (location and map stand-ins): "automatic" in
 * WelcomeActivity finds the district of the GPS fix and opens the home dashboard; the nearest-mosques
 * screen lists the mosques around the same place, nearest first. With no fix, nothing is chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapStandIn.ShadowMapFragment::class, LocationStandIn.ShadowLocationServices::class])
class GpsLocationJobTest : NamazApiTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        // Grants both location permissions and enables GPS before any activity starts, so the
        // automatic choice reaches the position lookup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        MapStandIn.install()
        LocationStandIn.setPosition(40.9905, 29.0280) // Kadıköy
    }

    @After
    fun tearDown() {
        // The position set through LocationStandIn persists between tests, so it is cleared after
        // each one.
        LocationStandIn.setPosition(null, null)
    }

    private fun openByGps(): NamazActivity {
        val start = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        tap(welcome.findViewById(R.id.automatic_button))
        assertTrue(waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(NamazActivity::class.java.name, next.component!!.className)
        // visible() attaches the window, so later isShown checks and scrolling work on real
        // layout.
        return Robolectric.buildActivity(NamazActivity::class.java, next).setup().visible().get()
    }

    /**
     * Depth-first walk that collects every TextView's text, Buttons included, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun gpsChoiceOpensTheHomeDashboard() {
        val namaz = openByGps()
        assertTrue("today's times on the home screen", waitFor {
            (namaz.findViewById<RecyclerView>(R.id.prayer_times_recycler_view)?.adapter?.itemCount ?: 0) == 6
        })
        val prefs = app.getSharedPreferences("kible_file", Context.MODE_PRIVATE)
        // The default is empty, so a missing preference fails the check instead of throwing.
        assertTrue(prefs.getString("auto_selected_location", "")!!.contains("Kadıköy"))
    }

    @Test
    fun withoutAFixNothingIsChosen() {
        LocationStandIn.setPosition(null, null)
        val start = Intent(app, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, start).setup().get()
        tap(welcome.findViewById(R.id.automatic_button))
        // There is no event to wait on when nothing should happen, so the looper is idled 20 times
        // with 20 ms sleeps (about 400 ms) before checking that nothing started.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity())
        // Defaults to false, so a preference that was never written also passes.
        assertEquals(false, app.getSharedPreferences("kible_file", Context.MODE_PRIVATE).getBoolean("location_service", false))
    }

    /** The nearest-mosques screen from the More menu, once its list has mosques. */
    private fun openNearestMosques(): NamazActivity {
        val namaz = openByGps()
        tap(namaz.findViewById(R.id.nav_more))
        assertTrue(waitFor { namaz.findViewById<RecyclerView>(R.id.rv_categories)?.adapter != null })
        val more = namaz.findViewById<RecyclerView>(R.id.rv_categories)
        // The More list is filled after its adapter is set, so the entry is polled for by its
        // text.
        assertTrue(waitFor { selsano.view.find(more, app.getString(R.string.nearest_mosques)) != null })
        val entry = selsano.view.find(more, app.getString(R.string.nearest_mosques))!!
        // Scrolls the entry onto the screen before it is tapped.
        entry.requestRectangleOnScreen(Rect(0, 0, entry.width, entry.height), true)
        tap(entry)
        assertTrue(waitFor { namaz.findViewById<RecyclerView>(R.id.mosquesRecyclerView)?.adapter?.itemCount ?: 0 > 0 })
        return namaz
    }

    /** The first row [list] shows, bound as the list binds it. */
    private fun firstRowTexts(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds position 0 into a new holder, so the first item is read even if that row is not
        // laid out.
        val first = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        return texts(first.itemView)
    }

    @Test
    fun nearbyMosquesAreListedNearestFirst() {
        val namaz = openNearestMosques()
        val first = firstRowTexts(namaz.findViewById(R.id.mosquesRecyclerView))
        // With the position set up in setUp, the first row must name Osmanağa Camii.
        assertTrue(first.toString(), first.contains("Osmanağa Camii"))
    }

    @Test
    fun listButtonOpensTheMosqueListSheet() {
        val namaz = openNearestMosques()
        // Waits until the list button is shown before tapping it.
        assertTrue(waitFor { namaz.findViewById<View>(R.id.showListButton).isShown })
        tap(namaz.findViewById(R.id.showListButton))
        assertTrue(waitFor { namaz.supportFragmentManager.fragments.any { it is MosqueListBottomSheet && it.view != null } })
        val list = namaz.supportFragmentManager.fragments.first { it is MosqueListBottomSheet }.requireView()
            .findViewById<RecyclerView>(R.id.pharmacyRecyclerViewVertical)
        // The sheet's list must put the same mosque first as the screen's list.
        val first = firstRowTexts(list)
        assertTrue(first.toString(), first.contains("Osmanağa Camii"))
    }
}
