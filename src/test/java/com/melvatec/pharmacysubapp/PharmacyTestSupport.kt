package com.melvatec.pharmacysubapp

import android.os.Looper
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import org.robolectric.Shadows.shadowOf
import standins.PharmacyApiStandIn

/** The API stand-in behind the module's setting, a fresh database per test, and a looper wait. */
object PharmacyTestSupport {
    fun startApi(): PharmacyApiStandIn = PharmacyApiStandIn().also {
        System.setProperty("pharmacy.api.url", it.baseUrl())
    }

    /** The database singleton outlives Robolectric's per-test application; each test gets its own. */
    fun resetDatabase() {
        val field = DatabaseBuilder::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(DatabaseBuilder) as? androidx.room.RoomDatabase)?.close()
        field.set(DatabaseBuilder, null)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.databaseList().forEach { app.deleteDatabase(it) }
    }

    fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return check()
    }
}
