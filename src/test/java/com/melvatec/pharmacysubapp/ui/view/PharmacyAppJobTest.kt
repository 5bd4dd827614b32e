package com.melvatec.pharmacysubapp.ui.view

import com.melvatec.pharmacysubapp.PharmacyApiTest
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.tap
import java.util.concurrent.TimeUnit

/**
 * The pharmacy app as the Applications tab opens it: the permission screen, "choose by hand", a
 * district from the search; the choice is kept and HealthActivity opens (its map tabs: HealthMapJobTest).
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyAppJobTest : PharmacyApiTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** The permission screen, its location sheet denied: the district choice it opens is up. */
    private fun openDistrictChoice(): PermissionActivity {
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        tap(permission.findViewById(R.id.showPermissionBottomSheet))
        assertTrue(PharmacyTestSupport.waitFor { sheetView(permission, R.id.denyButton) != null })
        tap(sheetView(permission, R.id.denyButton)!!)
        assertTrue(PharmacyTestSupport.waitFor { permission.supportFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } })
        return permission
    }

    /** The phone turned: the permission screen built again from what [permission] saved. */
    private fun turn(permission: PermissionActivity): PermissionActivity {
        permission.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<PermissionActivity>().single()
    }

    @Test
    fun pickingADistrictByHandOpensHealth() {
        val permission = openDistrictChoice()
        val sheet = permission.supportFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }
        // The search looks in the cities the sheet loads from api/cities into Room.
        PharmacyTestSupport.waitFor { runBlocking { DatabaseBuilder.getInstance(app).districtDao().getAllCities() }.isNotEmpty() }
        sheet.requireView().findViewById<EditText>(R.id.searchEditText).setText("kadı")
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView)
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 && results.childCount == 1 }
        tap(results.getChildAt(0))

        val next = PharmacyTestSupport.nextStarted(permission)!!
        assertEquals(HealthActivity::class.java.name, next.component!!.className)
        assertEquals(3401, PreferencesHelper(app).getInt("selectedDistrictId"))
    }

    /** The permission screen started with the location allowed, once the sponsor's splash counts down. */
    private fun sponsorSplash(): PermissionActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        assertTrue(PharmacyTestSupport.waitFor { permission.findViewById<View>(R.id.splashLoadingProgressBar).isShown })
        return permission
    }

    /** With a location, the sponsor's splash image shows with the countdown; HealthActivity opens when its 3 s pass. */
    @Test
    fun sponsorSplashShowsItsImageAndCountsDown() {
        val permission = sponsorSplash()
        assertTrue(permission.findViewById<View>(R.id.imageViewSplashSponsor).isShown)
        assertTrue(api.requests.toString(), PharmacyTestSupport.waitFor { api.requests.any { it.startsWith("/api/sponsoradvertisement/tvchannel?") } })
        assertTrue(PharmacyTestSupport.waitFor { api.requests.contains("/sponsor/banner.png") })

        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertNull(shadowOf(permission).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(HealthActivity::class.java.name, shadowOf(permission).nextStartedActivity.component!!.className)
    }

    /** Closing the screen while the sponsor splash counts down opens no HealthActivity. */
    @Test
    fun closingDuringTheSponsorCountdownOpensNothing() {
        val permission = sponsorSplash()
        tap(permission.findViewById(R.id.button_close))
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertNull(shadowOf(permission).peekNextStartedActivity())
    }

    /** Turning the phone with the location error sheet up builds the permission screen again, the sheet on it. */
    @Test
    fun theLocationErrorSheetOutlivesTurningThePhone() {
        val permission = allowInTheSheet(granted = false)
        assertTrue(PharmacyTestSupport.waitFor { sheetView(permission, R.id.goToSettingsButton)?.isShown == true })
        val turned = turn(permission)
        assertTrue(PharmacyTestSupport.waitFor { sheetView(turned, R.id.goToSettingsButton)?.isShown == true })
    }

    /** The district choice up when the phone turns: the permission screen comes back without it. */
    @Test
    fun theDistrictChoiceClosesWhenThePhoneTurns() {
        val turned = turn(openDistrictChoice())
        assertTrue(turned.supportFragmentManager.fragments.none { it is LocationSelectionBottomSheetV2 })
    }

    /** A shown sheet's view with this id. */
    private fun sheetView(activity: PermissionActivity, id: Int): View? =
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(id) }

    /** The location sheet's "allow" with the system's location on: the system asks, and answers as given. */
    private fun allowInTheSheet(granted: Boolean): PermissionActivity {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        tap(permission.findViewById(R.id.showPermissionBottomSheet))
        assertTrue(PharmacyTestSupport.waitFor { sheetView(permission, R.id.allowPermissionButton) != null })
        tap(sheetView(permission, R.id.allowPermissionButton)!!)
        val asked = shadowOf(permission).lastRequestedPermission
        shadowOf(permission).nextStartedActivity // the system's permission dialog
        if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
        return permission
    }

    @Test
    fun allowingLocationInTheSheetOpensHealth() {
        val permission = allowInTheSheet(granted = true)
        assertEquals(HealthActivity::class.java.name, PharmacyTestSupport.nextStarted(permission)!!.component!!.className)
        assertEquals(-1, PreferencesHelper(app).getInt("selectedDistrictId"))
    }

    @Test
    fun locationDeniedForGoodLeadsToTheAppSettings() {
        val permission = allowInTheSheet(granted = false)
        assertTrue(PharmacyTestSupport.waitFor { sheetView(permission, R.id.goToSettingsButton)?.isShown == true })
        tap(sheetView(permission, R.id.goToSettingsButton)!!)
        val settings = shadowOf(permission).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }
}
