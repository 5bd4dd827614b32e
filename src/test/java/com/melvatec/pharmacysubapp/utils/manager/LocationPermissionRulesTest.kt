/*
 * Checks how PermissionManager routes a location-permission result map to one of three callbacks,
 * and its grant check, on a real FragmentActivity. The shadow package manager's rationale flag
 * decides between the rationale path and the denied path when fine location is refused. The grant
 * check follows the application's actual permission state, not the answers passed to
 * handlePermissionResult.
 */
package com.melvatec.pharmacysubapp.utils.manager

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location-permission answer picks one of three paths: granted (use the location), refused
 * while the system may still ask again (explain), refused for good (send to the settings).
 */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionRulesTest {

    @Test
    fun permissionAnswerPicksGrantedRationaleOrDenied() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The launcher is registered only because PermissionManager needs one; its result callback
        // does nothing, since the test calls handlePermissionResult directly.
        val launcher = activity.activityResultRegistry.register("location", ActivityResultContracts.RequestMultiplePermissions()) {}
        val manager = PermissionManager(activity, launcher)
        val taken = mutableListOf<String>()
        // Each answer carries only the fine-location entry. Each path appends its label, so a
        // single list check covers both which path ran and in what order.
        fun answer(fineGranted: Boolean) = manager.handlePermissionResult(
            mapOf(Manifest.permission.ACCESS_FINE_LOCATION to fineGranted),
            { taken += "granted" }, { taken += "rationale" }, { taken += "denied" }
        )

        answer(fineGranted = true)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        answer(fineGranted = false)
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        answer(fineGranted = false)
        assertEquals(listOf("granted", "rationale", "denied"), taken)

        // The three answers above granted nothing, so the check reads false until the shadow
        // application grants the permission.
        assertEquals(false, manager.isLocationPermissionGranted())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(true, manager.isLocationPermissionGranted())
    }
}
