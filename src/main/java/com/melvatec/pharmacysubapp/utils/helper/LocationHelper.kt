/*
 * Wraps Android location checks around one Context. getLastKnownLocation gives back a cached fix
 * only when fine and coarse permissions are both granted and the GPS or network provider is on;
 * otherwise it returns null. The other methods let an Activity request both permissions, check
 * whether to show a rationale, or open the app's settings page when permission must be granted
 * there.
 */
package com.melvatec.pharmacysubapp.utils.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class LocationHelper(private val context: Context) {

    companion object {
        /**
         * The result of the permission request reaches the Activity's permission callback under
         * this code, 1001.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1001
    }

    fun getLastKnownLocation(): Location? {
        // Permission control
        if (isLocationPermissionGranted() && isLocationEnabled()) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // getProviders(true) lists only enabled providers, and an empty list leaves
            // bestLocation null.
            val providers = locationManager.getProviders(true)

            var bestLocation: Location? = null
            for (provider in providers) {
                val location = locationManager.getLastKnownLocation(provider)
                // A lower accuracy value is a smaller error radius in metres, so a 12 m network
                // fix replaces a 40 m GPS fix; providers with no cached fix are skipped.
                if (location != null && (bestLocation == null || location.accuracy < bestLocation.accuracy)) {
                    bestLocation = location
                }
            }
            return bestLocation
        }

        return null
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isLocationPermissionGranted(): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // A user who granted only approximate location counts as not granted here, so
        // getLastKnownLocation returns null for them.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED &&
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    fun redirectToSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's package name opens this app's own details page,
        // where the user can change permissions.
        intent.data = Uri.fromParts("package", context.packageName, null)
        activity.startActivity(intent)
    }

    fun requestLocationPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    fun shouldShowRequestPermissionRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
