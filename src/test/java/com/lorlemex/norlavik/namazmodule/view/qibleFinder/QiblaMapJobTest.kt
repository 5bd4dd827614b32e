/*
 * Checks under Robolectric that the Qibla tab's third page puts one map marker at the device's
 * position and one at the Kaaba's coordinates. MapStandIn.ShadowMapFragment records added markers
 * in MapStandIn.markers, and LocationStandIn.ShadowLocationServices reports the position given to
 * setPosition. Both keep their state across tests, so the markers are cleared before the run and
 * the position is cleared after it.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import selsano.view.tap
import selsano.view.waitFor
import com.lorlemex.norlavik.namazmodule.NamazApiTest
import android.Manifest
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.lorlemex.norlavik.namazmodule.NamazTestSupport
import com.lorlemex.norlavik.namazmodule.R
import com.lorlemex.norlavik.namazmodule.networkModule.NetworkConstant
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.LocationStandIn
import standins.MapStandIn

/** The Qibla tab's map page (map and location stand-ins): the device's position and the Kaaba are marked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapStandIn.ShadowMapFragment::class, LocationStandIn.ShadowLocationServices::class])
class QiblaMapJobTest : NamazApiTest() {
    @After
    fun tearDown() {
        // Clearing the position keeps a later test from inheriting this test's device location.
        LocationStandIn.setPosition(null, null)
    }

    @Test
    fun theMapPageMarksTheDeviceAndTheKaaba() {
        NetworkConstant.MOBILE_API_BASE_URL = standIn.baseUrl()
        NamazTestSupport.usePrefs()
        NamazTestSupport.selectCity(9541, "Fatih", 41.0186, 28.9497)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        MapStandIn.install()
        // markers is shared between tests, so entries left by earlier tests are dropped before the
        // count below.
        MapStandIn.markers.clear()
        // These are the same coordinates as the selected city, so the device marker can be matched
        // exactly with LatLng equality.
        LocationStandIn.setPosition(41.0186, 28.9497)

        // visible() attaches the activity's window, so the views are laid out and the map fragment
        // goes through its full start.
        val namaz = Robolectric.buildActivity(NamazActivity::class.java).setup().visible().get()
        tap(namaz.findViewById(R.id.nav_qible))
        assertTrue(waitFor { namaz.findViewById<ViewPager2>(R.id.viewPager) != null })
        // Index 2 is the map page. Passing false skips the smooth scroll, so the page is created
        // at once instead of over animation frames.
        namaz.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        // The test waits for at least two markers, the device and the Kaaba. If the wait runs out,
        // the assertion message prints the recorded markers.
        assertTrue(MapStandIn.markers.toString(), waitFor { MapStandIn.markers.size >= 2 })
        assertTrue(MapStandIn.markers.contains(LatLng(41.0186, 28.9497)))
        // This is the second coordinate the map must carry, the one the class comment calls the
        // Kaaba.
        assertTrue(MapStandIn.markers.contains(LatLng(21.4225, 39.8262)))
    }
}
