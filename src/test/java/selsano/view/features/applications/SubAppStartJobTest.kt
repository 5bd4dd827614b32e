/*
 * Robolectric tests that open the Applications tab from the bottom menu, tap a mini-app by its
 * title and check which activity it starts, plus one that follows a medication reminder's
 * notification through the main app into the pharmacy app. tapApplication does the shared path:
 * start the app, tap the menu item tagged "APPLICATIONS", wait for the listed title, tap it and
 * take the next started intent. That intent is kept in the started field so a test can rebuild the
 * started activity from it. startedActivity pulls started intents until one of a given class turns
 * up.
 */
package selsano.view.features.applications

import selsano.view.AppJobTest
import selsano.view.tap
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity
import com.melvatec.pharmacysubapp.PharmacyTestSupport
import com.melvatec.pharmacysubapp.ui.view.HealthActivity
import com.melvatec.pharmacysubapp.ui.view.PermissionActivity
import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notifications.MedicationReminderAlarmReceiver
import com.norlavik.vatan.citynews.CityNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.R
import selsano.view.core.MainActivity

/**
 * The Applications tab from the program's start: a touch on the bottom menu opens it, it lists the mini-apps
 * the backend's page names, and a touch on one starts the sub-app (ApplicationActionManager).
 */
@RunWith(RobolectricTestRunner::class)
class SubAppStartJobTest : AppJobTest() {
    /**
     * Unlike the shared find, this one also matches text views that are not shown, and it takes
     * precedence over it inside this class.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Opens the Applications tab and taps the mini-app with this title; returns the activity it starts. */
    private fun tapApplication(title: String): Class<*> {
        val activity = startApp()
        // The menu item is found by its view tag, not by its label text.
        tap(activity.binding.menuView.findViewWithTag("APPLICATIONS"))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.applicationsFragment })
        assertTrue("$title listed", waitFor { find(activity.window.decorView, title) != null })
        tap(find(activity.window.decorView, title)!!)
        // The tapped item starts its activity through the activity's shadow, so the test waits for
        // an intent there.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        // Reading nextStartedActivity takes the intent off the shadow's queue; the field keeps it
        // for cityNewsItemShowsItsPage, which rebuilds the activity from it.
        started = shadowOf(activity).nextStartedActivity
        // component!! fails if the item started an intent without an explicit class.
        return Class.forName(started.component!!.className)
    }

    /**
     * lateinit: reading it before tapApplication has run throws, so only tests that tap an item
     * first may use it.
     */
    private lateinit var started: Intent

    @Test
    fun pharmacyItemStartsThePermissionScreen() {
        assertEquals(PermissionActivity::class.java, tapApplication("Nöbetçi Eczaneler"))
        // The list came from the backend's applications page, which this request shows was asked
        // for.
        assertTrue(backend.requests.any { it.contains("url=/applications") })
    }

    @Test
    fun prayerTimesItemStartsWelcome() {
        assertEquals(WelcomeActivity::class.java, tapApplication("Namaz Vakitleri"))
    }

    @Test
    fun cityNewsItemShowsItsPage() {
        assertEquals(CityNewsActivity::class.java, tapApplication("Şehrinden Haberler"))
        // Building CityNewsActivity from the same intent gives it the extras the tap put in.
        val news = Robolectric.buildActivity(CityNewsActivity::class.java, started).setup().get()
        // The web view loads the backend's base URL with the page's path appended, e.g. baseUrl()
        // ending in "/" plus "sehrinden-haberler".
        assertEquals(backend.baseUrl() + "sehrinden-haberler", shadowOf(news.binding.webView).lastLoadedUrl)
    }

    /** The started activity of this class (the push SDK's permission screen may start first). */
    private fun startedActivity(from: android.app.Activity, type: Class<*>): Intent {
        var found: Intent? = null
        assertTrue(type.name, waitFor {
            // The sequence pulls started intents until the queue runs dry, dropping every one of
            // another class; once one matches, found keeps it and later polls pull nothing.
            found = found ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        })
        return found!!
    }

    /** A reminder's tap opens the host's deep link; the main app reads it and opens the pharmacy app on it. */
    @Test
    fun reminderDeepLinkOpensThePharmacyAppOnTheDose() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The receiver is called directly with the alarm's action and extras, as an alarm would
        // deliver them.
        MedicationReminderAlarmReceiver().onReceive(app, Intent(MedicationReminderAlarmReceiver.ACTION_MEDICATION_REMINDER)
            .putExtra(MedicationReminderAlarmReceiver.EXTRA_MEDICATION_NAME, "Parol")
            .putExtra(MedicationReminderAlarmReceiver.EXTRA_SCHEDULED_AT, 1_800_000_000_000L))
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val link = shadowOf(posted.contentIntent).savedIntent
        // The deep link carries the time as text, so 1_800_000_000_000L shows up as
        // "1800000000000".
        assertEquals("tvchannel://apps?app=pharmacy&target=medicationReminder&scheduledAt=1800000000000", link.dataString)

        // The main activity is started with the link as its intent, as tapping the notification
        // would.
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val started = startedActivity(main, PermissionActivity::class.java)
        assertEquals("medicationReminder", started.getStringExtra("target"))
        // The pharmacy app gets scheduledAt as a string extra here and as a long further on.
        assertEquals("1800000000000", started.getStringExtra("scheduledAt"))

        // The pharmacy app hands the dose's time on as a number to HealthActivity's reminder tab.
        PharmacyTestSupport.resetDatabase()
        val api = PharmacyTestSupport.startApi()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The location permissions are granted before this, so the permission screen can go
        // straight on to the next activity.
        val permission = Robolectric.buildActivity(PermissionActivity::class.java, started).setup().get()
        val health = PharmacyTestSupport.nextStarted(permission)!!
        // The pharmacy API is stopped right after the started intent has been read; the checks
        // below only read that intent.
        api.stop()
        assertEquals(HealthActivity::class.java.name, health.component!!.className)
        assertEquals("medicationReminder", health.getStringExtra("target"))
        // -1L is what getLongExtra gives when the extra is missing or not a long, so this fails in
        // either case.
        assertEquals(1_800_000_000_000L, health.getLongExtra("scheduledAt", -1L))
    }
}
