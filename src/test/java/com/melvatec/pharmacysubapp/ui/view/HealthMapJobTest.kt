package com.melvatec.pharmacysubapp.ui.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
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
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import standins.LocationStandIn
import standins.MapStandIn
import standins.PharmacyApiStandIn

/**
 * HealthActivity as the pharmacy app opens it with location permission and a device fix (location and
 * map stand-ins): pharmacies near the map centre are listed, and the hospital tab lists the hospitals
 * near the same place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapStandIn.ShadowMapFragment::class, LocationStandIn.ShadowLocationServices::class])
class HealthMapJobTest {
    private lateinit var api: PharmacyApiStandIn
    private val app = RuntimeEnvironment.getApplication()
    private val originalZone: TimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        PharmacyTestSupport.resetDatabase()
        api = PharmacyTestSupport.startApi()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        MapStandIn.install()
        LocationStandIn.setPosition(40.987, 29.028) // Kadıköy
    }

    @After
    fun tearDown() {
        api.stop()
        LocationStandIn.setPosition(null, null)
        TimeZone.setDefault(originalZone)
    }

    private fun openHealth(): HealthActivity {
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        assertTrue(PharmacyTestSupport.waitFor { shadowOf(permission).peekNextStartedActivity() != null })
        val next = shadowOf(permission).nextStartedActivity
        assertEquals(HealthActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HealthActivity::class.java, next).setup().visible().get()
    }

    /** The texts the list's rows show, each row bound as the list binds it. */
    private fun rowTexts(list: RecyclerView): List<String> {
        val adapter = list.adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until typed.itemCount).flatMap { position ->
            val holder = typed.createViewHolder(list, typed.getItemViewType(position))
            typed.bindViewHolder(holder, position)
            texts(holder.itemView)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pharmaciesNearTheDeviceAreListed() {
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).any { it.contains("Eczanesi") } })
        val shown = rowTexts(list)
        assertTrue(shown.toString(), shown.contains("Moda Eczanesi"))
        assertTrue(shown.toString(), shown.none { it == "Kızılay Eczanesi" })
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("/api/poi/geo?") })
    }

    @Test
    fun dutyToggleListsOnlyPharmaciesOnDuty() {
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).any { it.contains("Eczanesi") } })
        health.findViewById<View>(R.id.allPharmaciesButton).performClick()
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Bahariye Eczanesi") })
        health.findViewById<View>(R.id.dutyPharmaciesButton).performClick()
        assertTrue(PharmacyTestSupport.waitFor { !rowTexts(list).contains("Bahariye Eczanesi") })
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Moda Eczanesi"))
    }

    @Test
    fun hospitalTabListsHospitalsNearTheDevice() {
        val health = openHealth()
        health.findViewById<View>(R.id.tabHospital).performClick()
        val list = health.findViewById<RecyclerView>(R.id.hospitalRecyclerView)
        assertTrue(api.requests.toString(), PharmacyTestSupport.waitFor { rowTexts(list).isNotEmpty() })
        assertTrue(api.requests.any { it.startsWith("/api/hospital/by-location?") })
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Kadıköy Devlet Hastanesi"))
        assertTrue(rowTexts(list).none { it == "Çankaya Şehir Hastanesi" })
    }

    /** The code's clock is the device's (Calendar.getInstance()): its zone makes it read this local time. */
    private fun clockAt(day: DayOfWeek, hour: Int) {
        val nowUtc = LocalDateTime.now(ZoneOffset.UTC)
        val target = nowUtc.toLocalDate().with(TemporalAdjusters.nextOrSame(day)).atTime(hour, 0, 30)
        TimeZone.setDefault(SimpleTimeZone(Duration.between(nowUtc, target).toMillis().toInt(), "GMT"))
    }

    private fun allTabSelected(health: HealthActivity) =
        health.findViewById<TextView>(R.id.allPharmaciesText).currentTextColor == app.getColor(R.color.white)

    @Test
    fun inDutyHoursTheHolidayCheckForNowPicksTheTabOutsideThemTheDutyTabOpens() {
        // Monday 10:00 (no holiday of the data falls on a Monday): the check asks for now, the answer
        // (no holiday) opens all pharmacies.
        clockAt(DayOfWeek.MONDAY, 10)
        val now = SimpleDateFormat("yyyy-MM-dd HH:", Locale.getDefault()).format(Date())
        var health = openHealth()
        assertTrue(PharmacyTestSupport.waitFor { api.requests.any { it.startsWith("/api/settings/holiday?") } })
        val asked = URLDecoder.decode(api.requests.first { it.startsWith("/api/settings/holiday?") }, "UTF-8")
        assertTrue(asked, asked.startsWith("/api/settings/holiday?date=$now"))
        assertTrue(PharmacyTestSupport.waitFor { allTabSelected(health) })

        // Sunday: outside duty hours only on-duty pharmacies are open; no holiday check.
        clockAt(DayOfWeek.SUNDAY, 12)
        api.requests.clear()
        health = openHealth()
        assertTrue(PharmacyTestSupport.waitFor { api.requests.any { it.startsWith("/api/poi/") } })
        assertEquals(false, allTabSelected(health))
        assertTrue(api.requests.none { it.startsWith("/api/settings/holiday") })
    }
}
