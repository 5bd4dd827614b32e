/*
 * Runs end-to-end Robolectric tests of HealthActivity, reached the way the app reaches it, through
 * PermissionActivity. The API is served by the api object, MapStandIn records map markers, and
 * LocationStandIn supplies a fixed device position. Every test opens the screen with openHealth,
 * which keeps the controller in healthScreen for recreate, pause and stop. Taps are driven through
 * the views, and results are read through rowTexts and shownRow for lists, the picker helpers for
 * value pickers, and Room through DatabaseBuilder. Setup grants location and enables the provider.
 * Teardown clears the position and restores the default time zone that clockAt and the
 * daylight-saving test replace.
 */
package com.melvatec.pharmacysubapp.ui.view

import com.melvatec.pharmacysubapp.PharmacyApiTest
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.R
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.MedicationReminderFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.allmedications.ReminderMedicationEditFragment
import com.melvatec.pharmacysubapp.ui.view.pharmacy.PharmacyFragment
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.PharmacyListBottomSheet
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalFragment
import com.melvatec.pharmacysubapp.ui.view.hospital.HospitalListBottomSheet
import com.melvatec.pharmacysubapp.utils.helper.PreferencesHelper
import com.melvatec.pharmacysubapp.ui.view.pharmacy.bottomsheet.LocationSelectionBottomSheetV2
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.MealTiming
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseItem
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.dosesetup.ReminderDoseSetupFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFlowFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.frequencysetup.ReminderFrequencyFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup.ReminderInfoFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.model.MedicationPlanDraft
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.repository.MedicationReminderRepository
import com.melvatec.pharmacysubapp.utils.DatabaseBuilder
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import selsano.view.tap
import selsano.view.waitFor
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.HorizontalValuePickerView
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.common.VerticalValuePickerView
import standins.LocationStandIn
import standins.MapStandIn

/**
 * HealthActivity as the pharmacy app opens it with location permission and a device fix (location and
 * map stand-ins): pharmacies near the map centre are listed, and the hospital tab lists the hospitals
 * near the same place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapStandIn.ShadowMapFragment::class, LocationStandIn.ShadowLocationServices::class])
class HealthMapJobTest : PharmacyApiTest() {
    /**
     * JUnit builds a new instance for each test, so this is the application of the current
     * Robolectric run.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is captured when the instance is constructed, before any test changes the zone.
     * tearDown puts it back so that Calendar reads in later tests are not shifted.
     */
    private val originalZone: TimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Both the fine and the coarse permission are granted on the shadow application, so no
        // permission dialog stands between PermissionActivity and HealthActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location provider is reported as enabled, so a location-services-off path is not
        // taken.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        MapStandIn.install()
        // Tests that move the device, such as myLocationListsThePharmaciesAtTheDevice, replace
        // this position for their own run only.
        LocationStandIn.setPosition(40.987, 29.028) // Kadıköy
    }

    @After
    fun tearDown() {
        // Passing nulls removes the position, so the next test starts from its own setUp value.
        LocationStandIn.setPosition(null, null)
        TimeZone.setDefault(originalZone)
    }

    /** The HealthActivity openHealth started last, for turning the phone or leaving the app. */
    private lateinit var healthScreen: ActivityController<HealthActivity>

    /**
     * Goes through PermissionActivity and takes the intent it started for HealthActivity.
     * nextStarted idles the main looper in 250 ms steps, so the sponsor splash's countdown passes
     * in Robolectric time.
     */
    private fun openHealth(): HealthActivity {
        val start = Intent(app, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, start).setup().get()
        // nextStarted returns null if no HealthActivity start appeared before waitFor gave up, and
        // the !! then fails the test here.
        val next = PharmacyTestSupport.nextStarted(permission)!!
        assertEquals(HealthActivity::class.java.name, next.component!!.className)
        // The activity is built from the very intent PermissionActivity produced, so its extras
        // arrive as in the app. The controller is kept for the recreate and lifecycle tests.
        healthScreen = Robolectric.buildActivity(HealthActivity::class.java, next).setup().visible()
        return healthScreen.get()
    }

    /** The texts the list's rows show, each row bound as the list binds it. */
    private fun rowTexts(list: RecyclerView): List<String> {
        // With no adapter yet the result is empty, so callers' waitFor checks simply keep polling.
        val adapter = list.adapter ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a new holder, bound by the adapter itself, so rows off the screen are
        // counted as well. For example, three rows with a name and an address text give six
        // strings, in row order.
        return (0 until typed.itemCount).flatMap { position ->
            val holder = typed.createViewHolder(list, typed.getItemViewType(position))
            typed.bindViewHolder(holder, position)
            texts(holder.itemView)
        }
    }

    /**
     * Walks depth first in child order. EditText and Button are TextViews, so their texts are
     * included too, and views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pharmaciesNearTheDeviceAreListed() {
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        // Any row containing "Eczanesi" means the first pharmacy response has been bound.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).any { it.contains("Eczanesi") } })
        val shown = rowTexts(list)
        assertTrue(shown.toString(), shown.contains("Moda Eczanesi"))
        // Kızılay Eczanesi only appears once the location moves to Çankaya or Kızılay, so it must
        // be absent near Kadıköy.
        assertTrue(shown.toString(), shown.none { it == "Kızılay Eczanesi" })
        // The list has to come from the geo endpoint. On failure the message shows every path the
        // api object recorded.
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("/api/poi/geo?") })

        // The card's call, directions (a map app installed) and share.
        val card = shownRow(list, "Moda Eczanesi")
        // The call button tapped on the on-screen card must start a dial intent with this number.
        tap(card.findViewById(R.id.callButton))
        // nextStartedActivity also consumes the entry, so the chooser reads below see only later
        // starts.
        assertEquals("tel:02163300001", shadowOf(health).nextStartedActivity.dataString)
        // This is registered before the directions tap, so a geo intent finds an activity to open
        // it.
        installMapApp()
        tap(card.findViewById(R.id.openMapButton))
        // The geo URI carries the pharmacy's coordinates and name as a query, and it is wrapped in
        // a chooser that chosen unwraps.
        assertEquals("geo:0,0?q=40.986,29.026(Moda Eczanesi)", chosen(health).dataString)
        tap(card.findViewById(R.id.shareButton))
        // The share text ends with a maps link built from the same coordinates as the directions
        // intent.
        assertTrue(chosen(health).getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Konum: https://maps.google.com/?q=40.986,29.026"))
    }

    /** Turning the phone builds the pharmacy tab again (its map comes after the kept lists): it lists the pharmacies again. */
    @Test
    fun pharmaciesAreListedAgainAfterTurningThePhone() {
        // The list is taken from the first activity instance, only to wait until it has loaded
        // once.
        val list = openHealth().findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Moda Eczanesi") })
        // recreate destroys the activity and builds a new one, so the list has to be looked up
        // again on the returned activity.
        val turned = healthScreen.recreate().get()
        // The old views belong to the destroyed activity, so the check reads the new instance's
        // RecyclerView.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(turned.findViewById(R.id.pharmacyRecyclerView)).contains("Moda Eczanesi") })
    }

    /** The phone turned with a sheet of this type up in [tab]: the activity that comes back, once the sheet showed and is gone. */
    private inline fun <reified T> turnedWithSheet(tab: Fragment): HealthActivity {
        // view != null requires the sheet's view to exist, not merely that the sheet was added to
        // the tab's child manager.
        assertTrue(PharmacyTestSupport.waitFor { tab.childFragmentManager.fragments.any { it is T && it.view != null } })
        val turned = healthScreen.recreate().get()
        // Sheets live in each tab's child manager, so the check flattens the children of every
        // top-level fragment and requires none of type T. The message names the sheet type.
        assertTrue(T::class.java.simpleName, turned.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is T })
        return turned
    }

    /** Each sheet of the pharmacy and hospital tabs (the list, "change location") up when the phone turns: the tab comes back without it. */
    @Test
    fun openSheetsCloseWhenThePhoneTurns() {
        // This is a var because each turn hands back a new activity, and later lookups must use
        // the latest one.
        var health = openHealth()
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(health.findViewById(R.id.pharmacyRecyclerView)).contains("Moda Eczanesi") })
        // pharmacyTab is looked up again on every use, since each recreate builds a new
        // PharmacyFragment.
        tap(pharmacyTab(health).requireView().findViewById(R.id.showListButton))
        health = turnedWithSheet<PharmacyListBottomSheet>(pharmacyTab(health))
        // The recreated tab's list has to load before its location sheet is opened.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(health.findViewById(R.id.pharmacyRecyclerView)).contains("Moda Eczanesi") })
        tap(pharmacyTab(health).requireView().findViewById(R.id.location_change_layout))
        health = turnedWithSheet<LocationSelectionBottomSheetV2>(pharmacyTab(health))

        // The tab switch happens after the pharmacy sheets, on the activity that came back from
        // the second turn.
        tap(health.findViewById(R.id.tabHospital))
        var hospital = health.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single()
        // The hospital list has to be non-empty before its list button is tapped.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(hospital.requireView().findViewById(R.id.hospitalRecyclerView)).isNotEmpty() })
        tap(hospital.requireView().findViewById(R.id.showListButton))
        health = turnedWithSheet<HospitalListBottomSheet>(hospital)
        // The hospital fragment is fetched again from the recreated activity. single() fails if
        // the tab was restored twice or not at all.
        hospital = health.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single()
        tap(hospital.requireView().findViewById(R.id.location_change_layout))
        // The last turn's activity is not needed, so its return value is dropped.
        turnedWithSheet<LocationSelectionBottomSheetV2>(hospital)
    }

    /** "Change location" in the pharmacy tab: a district from the search moves the map there and lists its pharmacies. */
    @Test
    fun changingTheLocationListsThePharmaciesThere() {
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Moda Eczanesi") })
        // single() requires exactly one PharmacyFragment among the activity's top fragments.
        val pharmacy = health.supportFragmentManager.fragments.filterIsInstance<PharmacyFragment>().single()
        tap(pharmacy.requireView().findViewById(R.id.location_change_layout))
        // The sheet is added to the pharmacy tab's child manager, and its view must exist before
        // its fields can be filled.
        assertTrue(PharmacyTestSupport.waitFor { pharmacy.childFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } })
        // first picks the sheet whose view was just confirmed.
        val sheet = pharmacy.childFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }.requireView()
        // The district search reads the city table, so the test waits until it has rows. The
        // wait's result is not asserted, so a timeout shows up as a failure further on.
        PharmacyTestSupport.waitFor { runBlocking { DatabaseBuilder.getInstance(app).districtDao().getAllCities() }.isNotEmpty() }
        // "çank" has to narrow the search results to one district, as the next wait expects.
        sheet.findViewById<EditText>(R.id.searchEditText).setText("çank")
        val results = sheet.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // This is not asserted. If the count never reaches 1, shownRow fails when it cannot find
        // the row.
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 }
        tap(shownRow(results, "Çankaya, Ankara"))
        // Picking Çankaya must reload the same pharmacy list with a pharmacy of that district.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Kızılay Eczanesi") })
    }

    /** The list's row showing this text, the list scrolled to it as a user scrolls. */
    private fun shownRow(list: RecyclerView, text: String): View {
        // Finds the first adapter position whose freshly bound row contains the text. first throws
        // if no row does.
        val position = (0 until list.adapter!!.itemCount).first { position ->
            @Suppress("UNCHECKED_CAST")
            val typed = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            texts(typed.createViewHolder(list, typed.getItemViewType(position)).also { typed.bindViewHolder(it, position) }.itemView).contains(text)
        }
        // Scrolling makes the list lay out an attached holder for the position. The throwaway
        // holder bound above is not attached, so a tap on it would not reach the list.
        list.scrollToPosition(position)
        // The scroll is laid out on a later frame, so the test waits for the holder. The assertion
        // message is the row text that was searched for.
        assertTrue(text, PharmacyTestSupport.waitFor { list.findViewHolderForAdapterPosition(position) != null })
        // This returns the attached row, so taps on its buttons go through the real click
        // listeners.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps [view] once its scrolling parents have brought it onto the screen. */
    private fun tapOnScreen(view: View) {
        // With immediate set to true, scrolling parents are asked to bring the whole view into
        // their visible area.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // Idling the main looper runs the layout the scroll queued, so the view's screen position
        // is current before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        tap(view)
    }

    private fun installMapApp() {
        // This is the component of the Google Maps activity, registered so package queries can
        // find a map app.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        // The filter accepts ACTION_VIEW with the geo scheme and the default category, which lets
        // the directions button resolve its geo intent.
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
    }

    /** The intent of the chooser the activity started last. */
    private fun chosen(activity: HealthActivity): Intent =
        shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    @Test
    fun dutyToggleListsOnlyPharmaciesOnDuty() {
        // Only the duty toggle is exercised; the screen opens as in the other tests.
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        // The first list load has to finish before the toggles are tapped, or a late response
        // could overwrite the chosen tab.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).any { it.contains("Eczanesi") } })
        tap(health.findViewById(R.id.allPharmaciesButton))
        // Bahariye Eczanesi is listed under all pharmacies only.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Bahariye Eczanesi") })
        tap(health.findViewById(R.id.dutyPharmaciesButton))
        // After the duty tab is picked, Bahariye must disappear while Moda stays, so Moda is one
        // of the on-duty pharmacies.
        assertTrue(PharmacyTestSupport.waitFor { !rowTexts(list).contains("Bahariye Eczanesi") })
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Moda Eczanesi"))
    }

    @Test
    fun hospitalTabListsHospitalsNearTheDevice() {
        // The tap below on the hospital tab switches the bottom bar on the screen openHealth
        // returned.
        val health = openHealth()
        tap(health.findViewById(R.id.tabHospital))
        val list = health.findViewById<RecyclerView>(R.id.hospitalRecyclerView)
        // The assertion message lists the recorded requests, so a missing or wrong endpoint shows
        // when the wait times out.
        assertTrue(api.requests.toString(), PharmacyTestSupport.waitFor { rowTexts(list).isNotEmpty() })
        // The hospitals near the device come from the by-location endpoint, unlike a picked
        // district, which uses by-district.
        assertTrue(api.requests.any { it.startsWith("/api/hospital/by-location?") })
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Kadıköy Devlet Hastanesi"))
        // The Çankaya hospital belongs to another district and must not show near Kadıköy.
        assertTrue(rowTexts(list).none { it == "Çankaya Şehir Hastanesi" })

        val card = shownRow(list, "Kadıköy Devlet Hastanesi")
        tap(card.findViewById(R.id.callButton))
        // The hospital card's call button dials the hospital's own number.
        assertEquals("tel:02163309000", shadowOf(health).nextStartedActivity.dataString)
        installMapApp()
        tap(card.findViewById(R.id.openMapButton))
        // The hospital's directions use the same geo format as a pharmacy card: the coordinates
        // followed by the name in parentheses.
        assertEquals("geo:0,0?q=40.992,29.024(Kadıköy Devlet Hastanesi)", chosen(health).dataString)
        tap(card.findViewById(R.id.shareButton))
        // The hospital share text opens with a name line, while the pharmacy share text above is
        // checked by its ending.
        assertTrue(chosen(health).getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hastane Adı: Kadıköy Devlet Hastanesi"))
    }

    /** The code's clock is the device's (Calendar.getInstance()): its zone makes it read this local time. */
    private fun clockAt(day: DayOfWeek, hour: Int) {
        // Computes the zone offset that turns UTC now into the target local time.
        val nowUtc = LocalDateTime.now(ZoneOffset.UTC)
        // nextOrSame keeps today when it already is that day, so the offset can be negative. For
        // example, with UTC now at Monday 15:00 and a Monday 10 target, the target is 10:00:30 the
        // same day, and the offset is minus 4 h 59 min 30 s.
        val target = nowUtc.toLocalDate().with(TemporalAdjusters.nextOrSame(day)).atTime(hour, 0, 30)
        // The offset fits in an Int because it stays under seven days (604,800,000 ms). For
        // example, with UTC now at Wednesday 14:00 and a Monday 10 target, the offset is
        // 417,630,000 ms.
        TimeZone.setDefault(SimpleTimeZone(Duration.between(nowUtc, target).toMillis().toInt(), "GMT"))
    }

    /**
     * The selected tab's text turns white, so the colour shows which pharmacy tab opened.
     */
    private fun allTabSelected(health: HealthActivity) =
        health.findViewById<TextView>(R.id.allPharmaciesText).currentTextColor == app.getColor(R.color.white)

    @Test
    fun inDutyHoursTheHolidayCheckForNowPicksTheTabOutsideThemTheDutyTabOpens() {
        // Monday 10:00 (no holiday of the data falls on a Monday): the check asks for now, the answer
        // (no holiday) opens all pharmacies.
        clockAt(DayOfWeek.MONDAY, 10)
        // The time is formatted after clockAt in the new default zone and cut after the hour. The
        // later check then matches the holiday query whatever minute it carries.
        val now = SimpleDateFormat("yyyy-MM-dd HH:", Locale.getDefault()).format(Date())
        var health = openHealth()
        // The holiday check runs during startup, so the test waits for its request before reading
        // it.
        assertTrue(PharmacyTestSupport.waitFor { api.requests.any { it.startsWith("/api/settings/holiday?") } })
        // The query is URL-encoded, so it is decoded before being compared with the plain date
        // text.
        val asked = URLDecoder.decode(api.requests.first { it.startsWith("/api/settings/holiday?") }, "UTF-8")
        assertTrue(asked, asked.startsWith("/api/settings/holiday?date=$now"))
        // With no holiday on a Monday during duty hours, the all-pharmacies tab has to end up
        // selected.
        assertTrue(PharmacyTestSupport.waitFor { allTabSelected(health) })

        // Sunday: outside duty hours only on-duty pharmacies are open; no holiday check.
        clockAt(DayOfWeek.SUNDAY, 12)
        // Clearing drops the first opening's requests, including its holiday check, so the absence
        // check below only sees the Sunday opening.
        api.requests.clear()
        // openHealth replaces healthScreen. The Monday activity is not finished here; it stays
        // until the base class ends the activities after the test.
        health = openHealth()
        // A pharmacy request shows the Sunday screen has loaded before its tab colour is read.
        assertTrue(PharmacyTestSupport.waitFor { api.requests.any { it.startsWith("/api/poi/") } })
        // On Sunday the all-pharmacies text must not be white, meaning the duty tab opened.
        assertEquals(false, allTabSelected(health))
        assertTrue(api.requests.none { it.startsWith("/api/settings/holiday") })
    }

    /** The reminder tab as the user opens it from HealthActivity's bottom bar. */
    private fun openReminders(): Pair<HealthActivity, MedicationReminderFragment> {
        // The reminder tab is opened by tapping the bottom bar on the screen openHealth just
        // built.
        val health = openHealth()
        tap(health.findViewById(R.id.tabPillReminder))
        // single() requires exactly one reminder fragment among the activity's top fragments.
        return health to health.supportFragmentManager.fragments.filterIsInstance<MedicationReminderFragment>().single()
    }

    /**
     * Local midnight of today plus offsetDays in the current default zone. For example, an offset
     * of -1 gives yesterday at 00:00:00.000.
     */
    private fun dayStart(offsetDays: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, offsetDays)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Stores a capsule of 1000 IU on a daily plan whose first dose was yesterday midnight.
     * timesPerDay equals the number of doses passed in.
     */
    private fun store(name: String, note: String?, vararg doses: ReminderDoseItem) = runBlocking {
        MedicationReminderRepository(app).createMedicationWithPlan(
            name, "CAPSULE", "1000 IU",
            MedicationPlanDraft(frequencyType = "DAILY", firstDoseAtMillis = dayStart(-1), timesPerDay = doses.size), note, doses.toList()
        )
    }

    /** The reminder home: the day's doses grouped by time, a Taken tap that stores the status; the add flow and its back button. */
    @Test
    fun reminderTabListsTheDaysDosesAndMarksOneTaken() {
        // Two doses a minute apart, at 00:01 and 00:02, give two time rows on today's home in that
        // order.
        store("Vitamin D", "With breakfast",
            ReminderDoseItem(index = 0, hour = 0, minute = 1, count = 1, mealTiming = MealTiming.AFTER_MEAL),
            ReminderDoseItem(index = 1, hour = 0, minute = 2, count = 2, mealTiming = MealTiming.ANY_TIME))
        val (_, fragment) = openReminders()
        val root = fragment.requireView()
        val rows = root.findViewById<LinearLayout>(R.id.medicationContentContainer)
        // This is not asserted; if the rows never appear, getChildAt below fails.
        PharmacyTestSupport.waitFor { rows.childCount == 2 }
        // Times are shown as hour and minute separated by a dot, each with two digits.
        assertEquals("00.01", rows.getChildAt(0).findViewById<TextView>(R.id.timeText).text.toString())
        val firstDose = rows.getChildAt(0).findViewById<View>(R.id.medicationItemsContainer)
        assertEquals("Vitamin D", firstDose.findViewById<TextView>(R.id.medicationNameText).text.toString())
        assertEquals("With breakfast", firstDose.findViewById<TextView>(R.id.medicationNoteText).text.toString())

        // The taken button can sit below the visible part of the home, so it is scrolled on screen
        // first.
        tapOnScreen(firstDose.findViewById(R.id.takenButton))
        // The row is read again on every poll with null-aware calls, since the rows can be rebuilt
        // after the status is stored.
        PharmacyTestSupport.waitFor { rows.getChildAt(0)?.findViewById<TextView>(R.id.statusText)?.text?.toString() == "Taken" }
        assertEquals("Taken", rows.getChildAt(0).findViewById<TextView>(R.id.statusText).text.toString())
        // Once the dose is marked taken, its row hides the pending actions.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.pendingActionContainer).visibility)
        // The second dose was not touched, so its actions stay visible.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById<View>(R.id.pendingActionContainer).visibility)

        // The add button stacks the add flow over the home (the bottom bar hidden); its back button brings the home back.
        tap(root.findViewById(R.id.addMedicationButton))
        // The add flow's container becomes visible over the home.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pillFlowContainer).visibility)
        // The back button belongs to the flow's first step inside that container.
        tap(root.findViewById<View>(R.id.pillFlowContainer).findViewById(R.id.backButton))
        // The container is hidden again after going back from the flow.
        assertEquals(View.GONE, root.findViewById<View>(R.id.pillFlowContainer).visibility)
    }

    /** A plan every other day from two days ago shows today, also when the device's zone sprang forward yesterday. */
    @Test
    fun everyOtherDayPlanShowsTodayAcrossADaylightSavingStart() {
        // Yesterday is taken in UTC, since the zone built next has a raw offset of 0.
        val yesterday = LocalDateTime.now(ZoneOffset.UTC).minusDays(1)
        // The SimpleTimeZone arguments set summer time to start on yesterday's date at 01:00,
        // using a zero-based month with day-of-week 0, which means the exact day of the month.
        // Summer time ends six months later on the 1st at 01:00: for example, a start in March (2)
        // ends in September ((3 + 5) % 12 = 8). Yesterday therefore lasted only 23 hours.
        TimeZone.setDefault(SimpleTimeZone(0, "DST", yesterday.monthValue - 1, yesterday.dayOfMonth, 0, 3_600_000,
            (yesterday.monthValue + 5) % 12, 1, 0, 3_600_000))
        runBlocking {
            // dayStart(-2) is computed in the new zone, so today's midnight falls 47 hours after
            // the plan starts, not 48. Even so, the every-2-days plan must count today as a dose
            // day.
            MedicationReminderRepository(app).createMedicationWithPlan("Demir", "TABLET", "1",
                MedicationPlanDraft(frequencyType = "EVERY_X_DAYS", firstDoseAtMillis = dayStart(-2), everyXDays = 2, timesPerDay = 1), null,
                listOf(ReminderDoseItem(index = 0, hour = 23, minute = 0, count = 1, mealTiming = MealTiming.ANY_TIME)))
        }
        // The plan's only dose is at 23:00, so today's home has exactly one time row.
        val rows = openReminders().second.requireView().findViewById<LinearLayout>(R.id.medicationContentContainer)
        assertTrue(PharmacyTestSupport.waitFor { rows.childCount == 1 })
    }

    /** The add wizard: name, type and dose; a daily frequency and its steps; dose times; a note; save. */
    @Test
    fun addWizardSavesADailyMedication() {
        val (_, home) = openReminders()
        tap(home.requireView().findViewById(R.id.addMedicationButton))
        // Returns whatever step currently fills the flow container of the home's child manager.
        fun step(): Fragment? = home.childFragmentManager.findFragmentById(R.id.pillFlowContainer)
        fun next(fragment: Fragment) = tap(fragment.requireView().findViewById(R.id.pillAddNextButton))
        // The cast fails with ClassCastException if the flow does not open on the info step.
        val info = step() as ReminderInfoFragment
        info.requireView().findViewById<EditText>(R.id.medicationNameInput).setText("Aspirin")
        // The type tiles can lie below the inputs, so the tile is scrolled on screen before the
        // tap.
        tapOnScreen(info.requireView().findViewById(R.id.typeTabletTile))
        info.requireView().findViewById<EditText>(R.id.doseInput).setText("100 mg")
        next(info)
        val frequency = step() as ReminderFrequencyFragment
        // The frequency options are in a list too, and daily is tapped once it is on screen.
        tapOnScreen(frequency.requireView().findViewById(R.id.optionDaily))
        next(frequency)
        // The frequency flow asks for the first dose date, then the daily count. Its pickers size and fade each value by
        // its distance to the chosen one, also after a tap on another.
        var day: VerticalValuePickerView? = null
        // The lambda assigns day while polling, and a non-null selected value means the picker has
        // chosen its first row.
        assertTrue(waitFor { day = step()?.view?.findViewById(R.id.dayPicker); day?.selectedValue != null })
        // Rows are checked by distance from the selected value. The selected row is 24 sp at full
        // opacity, its neighbours 18 sp at 0.7, and the rest 14 sp at 0.45. For example, with 15
        // selected, row 20 is capped at distance 2 and must read "20:14.0:0.45".
        assertEquals(pickerRowsAround(day!!, day!!.selectedValue!!, "24.0:1.0", "18.0:0.7", "14.0:0.45"), pickerRows(day!!))
        // Next on the date step moves on to the count step.
        next(step()!!)
        var counts: HorizontalValuePickerView? = null
        assertTrue(waitFor { counts = step()?.view?.findViewById(R.id.countPicker); counts?.selectedValue != null })
        // The count picker starts on 2, with sizes 44, 34 and 30 sp and alphas 1.0, 0.65 and 0.45
        // for distances 0, 1 and 2 or more.
        assertEquals(pickerRowsAround(counts!!, 2, "44.0:1.0", "34.0:0.65", "30.0:0.45"), pickerRows(counts!!))
        // The tap goes to the laid-out row labelled 4, not a scroll.
        tap(pickerRow(counts!!, "4"))
        // After the tap, the styles must be centred on 4, so row 2, now two away, takes the
        // smallest style.
        assertEquals(pickerRowsAround(counts!!, 4, "44.0:1.0", "34.0:0.65", "30.0:0.45"), pickerRows(counts!!))
        // guard limits the loop to five Next taps: it passes at 0 to 4 and stops at 5, so a flow
        // that never ends cannot hang the test.
        var guard = 0
        while (step() is ReminderFrequencyFlowFragment && guard++ < 5) next(step()!!)
        // The message prints the step that was reached if the frequency steps did not lead to dose
        // times.
        assertTrue("dose times follow the frequency steps, got ${step()}", step() is ReminderDoseSetupFragment)
        // The dose times are accepted as proposed.
        next(step()!!)
        val note = step() as ReminderAddNoteFragment
        note.requireView().findViewById<EditText>(R.id.noteInput).setText("After lunch")
        // Next on the note step saves the medication and closes the flow.
        next(note)

        // An empty back stack means the flow has closed. It is not asserted, and the database read
        // below decides the result.
        PharmacyTestSupport.waitFor { home.childFragmentManager.backStackEntryCount == 0 }
        val saved = runBlocking { DatabaseBuilder.getInstance(app).medicationDao().getActiveMedicationsWithDoses() }
        // single fails if no Aspirin or more than one was saved.
        val medication = saved.single { it.medication.name == "Aspirin" }
        // The type, dose, note and frequency are compared in one list, so a failure shows all
        // four.
        assertEquals(listOf("TABLET", "100 mg", "After lunch", "DAILY"),
            medication.medication.run { listOf(type, dose, this.note, frequencyType) })
        assertTrue(medication.doses.isNotEmpty())
    }

    /** The first dose date edited with an end date on: a tap on the next year's row moves the start there and the end after it. */
    @Test
    fun tappedStartYearMovesTheEndDateAfterIt() {
        // The frequency is edited to daily on a stored Parol, which opens the date step with its
        // year picker.
        editParolFrequencyTo(R.id.optionDaily)
        var year: VerticalValuePickerView? = null
        // The year picker has to be ready with a selection before the end date is switched on.
        assertTrue(waitFor { year = reminderStep()?.view?.findViewById(R.id.yearPicker); year?.selectedValue != null })
        val page = reminderStep()!!.requireView()
        // The switch is scrolled on screen before the tap, because it may lie under the pickers.
        tapOnScreen(page.findViewById(R.id.endDateSwitch))
        // The switch scrolls the page to the end date; the user taps once it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The start year is kept before the tap, for the expected ranges below.
        val start = year!!.selectedValue!!
        // The page was scrolled down to the end date, so the year picker is brought back on screen
        // before its row is tapped.
        year!!.requestRectangleOnScreen(Rect(0, 0, year!!.width, year!!.height), true)
        // The row labelled with the next year must be among the picker's laid-out children,
        // otherwise pickerRow throws.
        tap(pickerRow(year!!, "${start + 1}"))
        val endYear = page.findViewById<VerticalValuePickerView>(R.id.endYearPicker)
        // The end moves to the day after the new start: next year, or the year after from a 31 December.
        assertTrue("start ${year!!.selectedValue}, end ${endYear.selectedValue}", waitFor(step = Duration.ofMillis(16)) { endYear.selectedValue in start + 1..start + 2 })
        // This RecyclerView is the one inside the year picker that holds its rows.
        val list = year!!.findViewById<RecyclerView>(R.id.valueRecycler)
        // The test waits in 16 ms steps for the year list to stop scrolling after the tap.
        waitFor(step = Duration.ofMillis(16)) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // The row is looked up again because scrolling may have rebound the children.
        val row = pickerRow(year!!, "${start + 1}")
        assertEquals(start + 1, year!!.selectedValue)
        // The row's centre has to be within half a row of the list's centre. For example, a list
        // 300 px high and rows 60 px high allow a centre between 120 and 180.
        assertEquals(list.height / 2f, (row.top + row.bottom) / 2f, row.height / 2f)
    }

    /** A dose's time edited in the time sheet: the next hour's row tapped and saved shows on the dose. */
    @Test
    fun doseTimeSheetSavesATappedHour() {
        // The stored dose starts at 09:30, which the hour picker should show first.
        store("Parol", null, ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
        // The reminder edit action opens the dose step in the flow container.
        val doses = editStepOf("Parol", R.id.reminderEditAction) as ReminderDoseSetupFragment
        val rows = doses.requireView().findViewById<RecyclerView>(R.id.doseRecyclerView)
        // The dose rows have to be laid out before the time button can be tapped.
        assertTrue(waitFor { rows.childCount > 0 })
        tapOnScreen(rows.getChildAt(0).findViewById(R.id.timeButton))
        // The time sheet is found by its tag in the manager that holds the dose step. The !! fails
        // if the sheet was not shown there.
        val sheet = doses.parentFragmentManager.findFragmentByTag("time_picker_sheet")!!.requireView()
        val hour = sheet.findViewById<VerticalValuePickerView>(R.id.hourPicker)
        // The hour picker has to start at the stored hour, 9.
        assertTrue(waitFor { hour.selectedValue == 9 })
        // Tapping the row for 10 makes it the selection once the picker scrolls to it.
        tap(pickerRow(hour, "10"))
        // The selection is polled in 16 ms steps while the picker scrolls.
        assertTrue(waitFor(step = Duration.ofMillis(16)) { hour.selectedValue == 10 })
        tap(sheet.findViewById(R.id.saveButton))
        // Only the hour changed, so the dose shows 10.30 with its minutes kept.
        assertTrue(waitFor { texts(rows.getChildAt(0)).contains("10.30") })
    }

    /** The picker's shown rows in order once it settled: label, text size in sp, alpha. */
    private fun pickerRows(picker: View): List<String> {
        // The rows are read from the picker's own RecyclerView, found by its id.
        val list = picker.findViewById<RecyclerView>(R.id.valueRecycler)
        // The test waits for the scroll to stop and for animations to end; a null animator counts
        // as not running.
        waitFor(step = Duration.ofMillis(16)) { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && list.itemAnimator?.isRunning != true }
        // Dividing the pixel size by scaledDensity gives sp. For example, 72 px at a scaled
        // density of 3 gives 24.0.
        val scaled = app.resources.displayMetrics.scaledDensity
        // Sorting by left plus top orders vertical pickers by top and horizontal ones by left.
        // Each row becomes "label:size:alpha", for example "15:24.0:1.0".
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.sortedBy { it.left + it.top }
            .map { "${it.text}:${it.textSize / scaled}:${it.alpha}" }
    }

    /** The same rows drawn as around the chosen [selected]: the [styles] of the chosen row, its neighbours and the rest. */
    private fun pickerRowsAround(picker: View, selected: Int, vararg styles: String): List<String> = pickerRows(picker).map { row ->
        val label = row.substringBefore(':')
        "$label:" + styles[minOf(Math.abs(label.toInt() - selected), 2)]
    }

    /**
     * single throws if the label is not among the laid-out rows or appears twice.
     */
    private fun pickerRow(picker: View, label: String): View {
        val list = picker.findViewById<RecyclerView>(R.id.valueRecycler)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text.toString() == label }
    }

    /** All medications, then the edit page of the stored medication [name]. */
    private fun editPageOf(name: String): Fragment {
        // The home is opened through the bottom bar, as in the other reminder tests.
        val (_, home) = openReminders()
        val allText = home.requireView().findViewById<View>(R.id.allMedicationsText)
        // This is not asserted; the tap below fails if the link never showed.
        PharmacyTestSupport.waitFor { allText.isShown }
        tapOnScreen(allText)
        // This is the same lookup as in the add-wizard test: the step filling the flow container.
        fun step(): Fragment? = home.childFragmentManager.findFragmentById(R.id.pillFlowContainer)
        // The all-medications step lists the stored medications.
        val list = step()!!.requireView().findViewById<RecyclerView>(R.id.medicationRecyclerView)
        PharmacyTestSupport.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The row is first scrolled into place, and then its edit text opens the medication's edit
        // page.
        tap(shownRow(list, name).findViewById(R.id.editText))
        // The page is taken as loaded once its name field shows the stored name.
        assertTrue(PharmacyTestSupport.waitFor { step()?.view?.findViewById<TextView>(R.id.nameValueText)?.text?.toString() == name })
        return step()!!
    }

    /** The edit page of the stored medication [name]; its edit [action] tapped. */
    private fun editStepOf(name: String, action: Int): Fragment? {
        val page = editPageOf(name)
        // The flow's manager is kept before the tap, which replaces the page with the chosen step.
        val flow = page.parentFragmentManager
        tapOnScreen(page.requireView().findViewById(action))
        // The step is read right after the tap with no wait, so callers' casts need it committed
        // at once.
        return flow.findFragmentById(R.id.pillFlowContainer)
    }

    /** A medication taken twice a day, one pill each time: its edit page's frequency row shows the two doses a day. */
    @Test
    fun editPageShowsHowManyDosesADay() {
        // Two doses of one pill each, at 09:00 and 21:00, mean two doses a day.
        store("Vitamin D", null,
            ReminderDoseItem(index = 0, hour = 9, minute = 0, count = 1, mealTiming = MealTiming.ANY_TIME),
            ReminderDoseItem(index = 1, hour = 21, minute = 0, count = 1, mealTiming = MealTiming.ANY_TIME))
        val page = editPageOf("Vitamin D")
        // The expected text comes from the same string resource, formatted with 2.
        assertEquals(app.getString(R.string.pill_medication_detail_count, 2),
            page.requireView().findViewById<TextView>(R.id.frequencyValueText).text.toString())
    }

    /** All medications, a medication's edit page, its note changed and saved. */
    @Test
    fun editChangesAMedicationsNote() {
        store("Parol", "Tok karnına", ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
        // The note action opens the note step of the edit flow.
        val note = editStepOf("Parol", R.id.noteEditAction) as ReminderAddNoteFragment
        note.requireView().findViewById<EditText>(R.id.noteInput).setText("Aç karnına")
        // Next on the note step saves the edit.
        tap(note.requireView().findViewById(R.id.pillAddNextButton))

        val dao = DatabaseBuilder.getInstance(app).medicationDao()
        // The database is fresh for each test, so single() sees only Parol, and the loop polls
        // until the note changes.
        assertTrue(PharmacyTestSupport.waitFor {
            runBlocking { dao.getActiveMedicationsWithDoses() }.single().medication.note == "Aç karnına"
        })
    }

    /** All medications, a medication's edit page, its name changed and saved (the edit title in the toolbar). */
    @Test
    fun editChangesAMedicationsName() {
        store("Parol", null, ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
        // The name action opens the info step of the edit flow.
        val info = editStepOf("Parol", R.id.nameEditAction) as ReminderInfoFragment
        // When editing, the info step shows the edit title rather than the add title.
        assertEquals(app.getString(R.string.pill_medication_edit_title), info.requireView().findViewById<TextView>(R.id.titleText).text.toString())
        info.requireView().findViewById<EditText>(R.id.medicationNameInput).setText("Parol Plus")
        tap(info.requireView().findViewById(R.id.pillAddNextButton))

        val dao = DatabaseBuilder.getInstance(app).medicationDao()
        // The name must change on the same record, which stays the only medication.
        assertTrue(PharmacyTestSupport.waitFor {
            runBlocking { dao.getActiveMedicationsWithDoses() }.single().medication.name == "Parol Plus"
        })
    }

    /** Stores "Parol" with one dose, opens its frequency step from the edit page, taps the option and Next. */
    private fun editParolFrequencyTo(optionId: Int) {
        // A medication with one dose at 09:30 gives the edit page something to open.
        store("Parol", null, ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
        // The frequency action opens the frequency choice, where the option is tapped.
        val frequency = editStepOf("Parol", R.id.frequencyEditAction) as ReminderFrequencyFragment
        // The option tiles can lie below the header, so the option is scrolled on screen first.
        tapOnScreen(frequency.requireView().findViewById(optionId))
        tap(frequency.requireView().findViewById(R.id.pillAddNextButton))
    }

    /**
     * The tab is read from healthScreen's current activity, so this works after a recreate.
     * single() fails unless exactly one reminder fragment exists.
     */
    private fun reminderStep(): Fragment? = healthScreen.get().supportFragmentManager.fragments
        .filterIsInstance<MedicationReminderFragment>().single().childFragmentManager.findFragmentById(R.id.pillFlowContainer)

    /** A frequency edited to "as needed" goes on to the dose step; back from there returns to the frequency choice. */
    @Test
    fun backFromAnAsNeededEditsDoseStepReturnsToTheFrequencies() {
        // The as-needed option skips the date and count steps.
        editParolFrequencyTo(R.id.optionAsNeeded)
        // After Next on as-needed, the flow has to go straight to the dose step.
        assertTrue(PharmacyTestSupport.waitFor { reminderStep() is ReminderDoseSetupFragment })
        tap(reminderStep()!!.requireView().findViewById(R.id.backButton))
        // The message prints the step reached if back did not return to the frequency choice.
        assertTrue("${reminderStep()}", PharmacyTestSupport.waitFor { reminderStep() is ReminderFrequencyFragment })
    }

    /** Dose times saved and the app left before the save ends: back in the app, the medication's edit page shows. */
    @Test
    fun doseTimesSavedWhileTheAppIsLeftLeadBackToTheEditPage() {
        store("Parol", null, ReminderDoseItem(index = 0, hour = 9, minute = 30, count = 1, mealTiming = MealTiming.AFTER_MEAL))
        val doses = editStepOf("Parol", R.id.reminderEditAction) as ReminderDoseSetupFragment
        // Next on the dose step starts the save in the fragment's lifecycleScope.
        tap(doses.requireView().findViewById(R.id.pillAddNextButton))
        // single takes the one child job of that scope, which is the save, and throws if there are
        // none or several.
        val save = doses.lifecycleScope.coroutineContext.job.children.single()
        // The activity is sent to the background while the save may still be running.
        healthScreen.pause().stop()
        // The save has to complete even with the activity stopped.
        assertTrue(PharmacyTestSupport.waitFor { save.isCompleted })
        healthScreen.restart().resume()
        // Coming back, the flow has to show the medication's edit page.
        assertTrue("${reminderStep()}", PharmacyTestSupport.waitFor { reminderStep() is ReminderMedicationEditFragment })
    }

    /**
     * single() requires exactly one PharmacyFragment at the top level of the activity.
     */
    private fun pharmacyTab(health: HealthActivity) = health.supportFragmentManager.fragments.filterIsInstance<PharmacyFragment>().single()

    /** The sponsor company's branch gets a pin on the map; the sponsor banner opens the sponsor's page. */
    @Test
    fun sponsorPinsShowAndTheBannerOpensTheSponsorsPage() {
        // The marker list is shared between tests, so earlier pins are removed before the sponsor
        // pin is looked for.
        MapStandIn.markers.clear()
        val health = openHealth()
        // The sponsor branch's pin is matched by exact coordinates from the API data. On failure
        // the message prints all markers.
        assertTrue(MapStandIn.markers.toString(), PharmacyTestSupport.waitFor { MapStandIn.markers.any { it.latitude == 40.99 && it.longitude == 29.035 } })
        tap(pharmacyTab(health).requireView().findViewById(R.id.sponsorImage))
        // The banner opens the sponsor page under the same base URL the api object serves.
        assertEquals(api.baseUrl() + "sponsor/", shadowOf(health).nextStartedActivity.dataString)
    }

    /** "My location" drops a hand-picked district and lists the pharmacies at the device's fix. */
    @Test
    fun myLocationListsThePharmaciesAtTheDevice() {
        val health = openHealth()
        val list = health.findViewById<RecyclerView>(R.id.pharmacyRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Moda Eczanesi") })
        // A hand-picked district id is stored, so the test can check that "my location" clears it.
        PreferencesHelper(app).saveInt("selectedDistrictId", 3401)
        LocationStandIn.setPosition(39.9208, 32.8541) // Kızılay
        // The button reads the new device position, not the district stored just above.
        tap(pharmacyTab(health).requireView().findViewById(R.id.getLocationButton))
        assertTrue(rowTexts(list).toString(), PharmacyTestSupport.waitFor { rowTexts(list).contains("Kızılay Eczanesi") })
        // The stored district id is reset to -1.
        assertEquals(-1, PreferencesHelper(app).getInt("selectedDistrictId"))
    }

    /** The list button opens the sheet with every pharmacy of the map. */
    @Test
    fun fullListSheetListsThePharmacies() {
        val health = openHealth()
        // The map's list has to be filled before the list button opens the sheet.
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(health.findViewById(R.id.pharmacyRecyclerView)).contains("Moda Eczanesi") })
        val pharmacy = pharmacyTab(health)
        tap(pharmacy.requireView().findViewById(R.id.showListButton))
        // The full list sheet belongs to the pharmacy tab's child manager, and its view must
        // exist.
        assertTrue(PharmacyTestSupport.waitFor { pharmacy.childFragmentManager.fragments.any { it is PharmacyListBottomSheet && it.view != null } })
        val sheet = pharmacy.childFragmentManager.fragments.first { it is PharmacyListBottomSheet }.requireView()
        // The sheet's vertical list is a different RecyclerView from the map's horizontal one.
        val list = sheet.findViewById<RecyclerView>(R.id.pharmacyRecyclerViewVertical)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Moda Eczanesi") })
    }

    /** The hospital tab's "change location": a district from the search lists its hospitals. */
    @Test
    fun hospitalsOfAPickedDistrictAreListed() {
        val health = openHealth()
        tap(health.findViewById(R.id.tabHospital))
        // single() requires exactly one hospital fragment once the tab is open.
        val hospital = health.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single()
        val list = hospital.requireView().findViewById<RecyclerView>(R.id.hospitalRecyclerView)
        assertTrue(PharmacyTestSupport.waitFor { rowTexts(list).contains("Kadıköy Devlet Hastanesi") })
        tap(hospital.requireView().findViewById(R.id.location_change_layout))
        assertTrue(PharmacyTestSupport.waitFor { hospital.childFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } })
        val sheet = hospital.childFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }.requireView()
        // The district search reads the city table, so the test waits until it has rows. The
        // wait's result is not asserted.
        PharmacyTestSupport.waitFor { runBlocking { DatabaseBuilder.getInstance(app).districtDao().getAllCities() }.isNotEmpty() }
        sheet.findViewById<EditText>(R.id.searchEditText).setText("çank")
        val results = sheet.findViewById<RecyclerView>(R.id.searchRecyclerView)
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 }
        tap(shownRow(results, "Çankaya, Ankara"))
        // The hospitals of the picked district replace the nearby ones in the same list.
        assertTrue(rowTexts(list).toString(), PharmacyTestSupport.waitFor { rowTexts(list).contains("Çankaya Şehir Hastanesi") })
        // A picked district is requested by district, not by location.
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("/api/hospital/by-district?") })
    }

    /** A saved district swiped off the location sheet the pharmacy tab opens is deleted from Room. */
    @Test
    fun savedDistrictSwipedOffTheSheetIsDeleted() {
        val health = openHealth()
        val pharmacy = pharmacyTab(health)
        // The DAO is read directly to see what the sheet saved and deleted.
        val dao = DatabaseBuilder.getInstance(app).districtDao()
        tap(pharmacy.requireView().findViewById(R.id.location_change_layout))
        assertTrue(PharmacyTestSupport.waitFor { pharmacy.childFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } })
        var sheet = pharmacy.childFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }.requireView()
        // The search needs the city table loaded, as in the location-change test.
        PharmacyTestSupport.waitFor { runBlocking { dao.getAllCities() }.isNotEmpty() }
        sheet.findViewById<EditText>(R.id.searchEditText).setText("çank")
        val results = sheet.findViewById<RecyclerView>(R.id.searchRecyclerView)
        PharmacyTestSupport.waitFor { results.adapter?.itemCount == 1 }
        // Picking a search result also saves the district to the saved list.
        tap(shownRow(results, "Çankaya, Ankara"))
        assertTrue(PharmacyTestSupport.waitFor { runBlocking { dao.getSavedDistricts() }.isNotEmpty() })
        // The sheet has to be dismissed before the tab is tapped again, so a new sheet opens.
        PharmacyTestSupport.waitFor { pharmacy.childFragmentManager.fragments.none { it is LocationSelectionBottomSheetV2 && it.isAdded } }

        tap(pharmacy.requireView().findViewById(R.id.location_change_layout))
        assertTrue(PharmacyTestSupport.waitFor { pharmacy.childFragmentManager.fragments.any { it is LocationSelectionBottomSheetV2 && it.view != null } })
        sheet = pharmacy.childFragmentManager.fragments.first { it is LocationSelectionBottomSheetV2 }.requireView()
        val saved = sheet.findViewById<RecyclerView>(R.id.savedLocationsRecyclerView)
        // The reopened sheet lists the one saved district.
        PharmacyTestSupport.waitFor { saved.adapter?.itemCount == 1 }
        // The swipe needs the bound holder at position 0, so the test waits for layout.
        PharmacyTestSupport.waitFor { saved.findViewHolderForAdapterPosition(0) != null }
        // The sheet's own ItemTouchHelper (a decoration of the saved list) gets the swipe.
        val touchHelper = (0 until saved.itemDecorationCount).map { saved.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read from ItemTouchHelper's private mCallback field, so the swipe runs
        // the sheet's own handler.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touchHelper) as ItemTouchHelper.Callback
        // onSwiped is called directly with a left swipe on the laid-out holder, instead of a
        // simulated drag gesture.
        callback.onSwiped(saved.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        // The swiped district must be removed from Room, leaving no saved districts.
        assertTrue(PharmacyTestSupport.waitFor { runBlocking { dao.getSavedDistricts() }.isEmpty() })
    }
}
