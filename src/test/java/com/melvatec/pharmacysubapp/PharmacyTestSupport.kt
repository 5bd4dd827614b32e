package com.melvatec.pharmacysubapp

import org.junit.Before
import org.junit.After
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import org.robolectric.Shadows.shadowOf
import selsano.view.endActivities
import java.time.Duration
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

    fun waitFor(check: () -> Boolean): Boolean = selsano.view.waitFor(check = check)

    /**
     * The started HealthActivity (others started meanwhile, such as the push SDK's screen, are passed over);
     * the sponsor splash's countdown runs on Robolectric's clock, not in real time.
     */
    fun nextStarted(from: Activity): Intent? {
        var found: Intent? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            found = found ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == HealthActivity::class.java.name }
            found != null
        }
        return found
    }
}

/** A fresh database and the API stand-in behind the module's setting for each test, stopped once its activities end. */
abstract class PharmacyApiTest {
    protected lateinit var api: PharmacyApiStandIn

    @Before
    fun startPharmacyApi() {
        PharmacyTestSupport.resetDatabase()
        api = PharmacyTestSupport.startApi()
    }

    @After
    fun stopPharmacyApi() {
        endActivities()
        api.stop()
    }
}
