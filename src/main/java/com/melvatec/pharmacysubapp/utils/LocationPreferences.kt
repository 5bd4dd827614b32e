/*
 * Stores each coordinate as its raw 64-bit pattern in a long, because SharedPreferences has no
 * double type; fromBits restores the exact value. apply() writes to disk in the background, but
 * the in-memory values update at once, so a read right after a save sees them.
 */
package com.melvatec.pharmacysubapp.utils

import android.content.Context

/**
 * The last map position the user chose or the device reported, kept in the module's prefs file.
 */
object LocationPreferences {
    private const val PREFS_NAME = "my_prefs"
    private const val KEY_LATITUDE = "saved_location_latitude"
    private const val KEY_LONGITUDE = "saved_location_longitude"

    fun saveLocation(context: Context, latitude: Double, longitude: Double) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putLong(KEY_LATITUDE, latitude.toRawBits())
            .putLong(KEY_LONGITUDE, longitude.toRawBits())
            .apply()
    }

    fun getLocation(context: Context): Pair<Double, Double>? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Both keys must exist; if either is missing, null is returned, so the 0L defaults below
        // are never used.
        if (!prefs.contains(KEY_LATITUDE) || !prefs.contains(KEY_LONGITUDE)) return null
        return Pair(
            Double.fromBits(prefs.getLong(KEY_LATITUDE, 0L)),
            Double.fromBits(prefs.getLong(KEY_LONGITUDE, 0L))
        )
    }

    fun deleteSavedLocation(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_LATITUDE)
            .remove(KEY_LONGITUDE)
            .apply()
    }
}
