/*
 * Robolectric tests that drive the guide screen through the app's own navigation against the
 * backend and check the programme rows, the day strip, opening series detail, setting and removing
 * a reminder, following after a reminder, and the notification-settings path. Every test reaches
 * the guide through openGuide, which hands back a lambda that re-reads the current GuideFragment's
 * binding, because the fragment and its views appear asynchronously and assertions poll through
 * waitFor. Reminder tests must call openGuideAsPushUser before remindMe: the push user has to
 * exist before the guide opens, and both tests stop that user at their end.
 */
package selsano.view.features.guide

import selsano.view.AppJobTest
import selsano.view.tap
import android.content.Context
import android.os.Bundle
import android.view.View
import app.series.SeriesDetailFragmentData
import app.binding.GuideBinding
import app.feed.FeedAdapter
import guide.GuideFragmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selsano.view.R
import selsano.view.common.components.feature.GuideViewData
import selsano.view.core.MainActivity
import selsano.view.features.guide.presentation.GuideFragment
import standins.PlayerBackend
import standins.ObsalioBackendStandIn
import app.binding.CardItemBinding
import app.binding.ReminderSheetBinding
import app.sections.ListFilter
import app.ui.sheet.FollowContentBottomSheet
import app.ui.sheet.RemindMeBottomSheet
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** TV guide: the live page's guide button (the app's navigate call to the guide) shows today's programmes of the week's schedule. */
@RunWith(RobolectricTestRunner::class)
class GuideJobTest : AppJobTest() {
    /**
     * The backend's player part, read after reminder calls to see the metadata it holds per user
     * id.
     */
    private lateinit var player: PlayerBackend

    /**
     * Overrides the base class's timing values for this suite: a 20 ms step and a pause of 10.
     */
    override val step: Duration get() = Duration.ofMillis(20)
    override val pause: Long get() = 10

    @Before
    fun installParts() {
        player = backend.player
    }

    /**
     * Navigates straight to the guide destination with a GuideFragmentData under the "data" key.
     * The lambda yields null, rather than throwing, while the current fragment is not a
     * GuideFragment or has no binding yet, which lets waitFor poll on it.
     */
    private fun openGuide(): Pair<MainActivity, () -> GuideBinding?> {
        val activity = startApp()
        activity.navController.navigate(R.id.guideFragment, Bundle().apply { putParcelable("data", GuideFragmentData(true)) })
        return activity to { (activity.currentFragment() as? GuideFragment)?.binding as GuideBinding? }
    }

    /**
     * Null until the programme list's adapter is a FeedAdapter whose contextOrItems is a list;
     * each item is then cast to GuideViewData, so any other item type throws instead of being
     * skipped. Two rows give ["Sabah Haberleri", "Deniz Feneri"].
     */
    private fun programmes(binding: GuideBinding?): List<String>? =
        ((binding?.programsRecyclerView?.adapter as? FeedAdapter)?.contextOrItems as? List<*>)?.map { (it as GuideViewData).title }

    @Test
    fun guideShowsTodaysProgrammes() {
        val (_, binding) = openGuide()
        // Waits for the list to exist before comparing its titles; reading it earlier could see a
        // null binding.
        assertTrue(waitFor { programmes(binding()) != null })
        assertEquals(listOf("Sabah Haberleri", "Deniz Feneri"), programmes(binding()))
        // Each row shows its programme alone (neither is a prime-time programme, so no trailer block under it).
        assertTrue(waitFor { binding()!!.programsRecyclerView.childCount == 2 })
        // Each row shows its programme's start time (HH:mm of its StartTime) above its name.
        assertEquals(listOf("07:00", "Sabah Haberleri", "20:00", "Deniz Feneri"), selsano.view.texts(binding()!!.programsRecyclerView).filter { it.isNotEmpty() })
        // One entry per day of the week's schedule.
        assertEquals(7, binding()!!.daysRecyclerView.adapter!!.itemCount)
        // Proves the rows came from the TvGuide filter query for the guide's page URL.
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/yayin-akisi"))
    }

    @Test
    fun tappingAProgrammeOpensSeriesDetail() {
        val (activity, binding) = openGuide()
        assertTrue(waitFor { (binding()?.programsRecyclerView?.childCount ?: 0) == 2 })
        // Row 1 is the second programme, Deniz Feneri; the tap lands on the view holding its name.
        tap(selsano.view.find(binding()!!.programsRecyclerView.getChildAt(1), "Deniz Feneri")!!)
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
        // The detail screen receives the series URL carried by the tapped row.
        assertEquals("/diziler/deniz-feneri", (activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<SeriesDetailFragmentData>("data"))!!.url)
    }

    /** A signed-in user known to the push SDK (reminders are that user's metadata) opens the guide. */
    private fun openGuideAsPushUser(): Triple<MainActivity, () -> GuideBinding?, ObsalioBackendStandIn> {
        // Created before the guide opens, so the guide starts with a push-known user.
        val push = pushUser()
        val (activity, binding) = openGuide()
        // Both rows must be laid out, because remindMe reads child 1.
        assertTrue(waitFor { (binding()?.programsRecyclerView?.childCount ?: 0) == 2 })
        return Triple(activity, binding, push)
    }

    /** Taps the upcoming programme's bell and confirms the remind-me sheet. */
    private fun remindMe(activity: MainActivity, binding: () -> GuideBinding?) {
        // The bell of row 1, the 20:00 programme.
        tap(binding()!!.programsRecyclerView.getChildAt(1).findViewById<View>(R.id.ivReminder))
        // Looked up by tag on each call because the sheet is added after the tap.
        val sheet = { activity.currentFragment()!!.parentFragmentManager.findFragmentByTag("reminderSheet") as RemindMeBottomSheet? }
        assertTrue(waitFor { sheet()?.view != null })
        // The sheet's date line is the programme's start in words: today, 20:00.
        assertEquals(DateTimeFormatter.ofPattern("d MMMM EEEE", Locale.getDefault()).format(LocalDate.now()) + " 20:00",
            (sheet()!!.binding as ReminderSheetBinding).dateText.text.toString())
        tap((sheet()!!.binding as ReminderSheetBinding).remindMeButton)
    }

    @Test
    fun aProgrammeReminderIsSetAndRemoved() {
        val (activity, binding, push) = openGuideAsPushUser()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
        remindMe(activity, binding)
        // Exactly one reminder entry must be stored.
        assertTrue(waitFor { prefs.getStringSet("user_metadata_for_reminder", null)?.size == 1 })
        val stored = prefs.getStringSet("user_metadata_for_reminder", null)!!.single()
        // The stored entry carries the content id c-102 between commas.
        assertTrue(stored.contains(",c-102,"))
        // The same set is mirrored into the player metadata of user u-1001.
        assertEquals(setOf(stored), player.metadata["u-1001"])
        assertTrue(backend.requests.contains("POST /api/app/usermeta/add"))
        // Tapping the bell of a row that already has a reminder removes it instead of opening the
        // sheet again.
        tap(binding()!!.programsRecyclerView.getChildAt(1).findViewById<View>(R.id.ivReminder))
        assertTrue(waitFor { prefs.getStringSet("user_metadata_for_reminder", null)?.isEmpty() == true })
        assertEquals(emptySet<String>(), player.metadata["u-1001"])
        assertTrue(backend.requests.contains("POST /api/app/usermeta/delete"))
        push.stop()
    }

    @Test
    fun afterItsReminderTheShowIsFollowed() {
        val (activity, binding, push) = openGuideAsPushUser()
        remindMe(activity, binding)
        // A follow sheet is shown once the reminder is confirmed.
        val sheet = { activity.currentFragment()!!.parentFragmentManager.findFragmentByTag("FollowContentBottomSheetFragment") as FollowContentBottomSheet? }
        assertTrue(waitFor { sheet()?.view != null })
        val button = (sheet()!!.binding as CardItemBinding).titleText
        assertEquals(activity.getString(R.string.follow_live), button.text.toString())
        tap(button)
        // Checked without waiting: the label changes as soon as the tap is handled.
        assertEquals(activity.getString(R.string.following_live), button.text.toString())
        val guide = activity.currentFragment() as GuideFragment
        // The guide's view model must record c-102 under the FOLLOWS filter.
        assertTrue(waitFor { guide.getViewModel().filterState.contains(ListFilter.FOLLOWS, "c-102") })
        assertTrue(backend.requests.contains("POST /api/app/userfollow"))
        push.stop()
    }

    @Test
    fun withNotificationsOffAProgrammesBellOffersTheNotificationSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off on the shadow NotificationManager before the guide opens,
        // so the bell leads to the settings sheet rather than the reminder sheet.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val (activity, binding) = openGuide()
        assertTrue(waitFor { (binding()?.programsRecyclerView?.childCount ?: 0) == 2 })
        tap(binding()!!.programsRecyclerView.getChildAt(1).findViewById<View>(R.id.ivReminder))
        val sheet = { activity.currentFragment()!!.parentFragmentManager.findFragmentByTag("NotificationSettingsBottomSheet") }
        assertTrue(waitFor { sheet()?.view != null })
        // The button is found by the open_notification string's text, and the activity it starts
        // is read from the shadow application.
        tap(selsano.view.find(sheet()!!.requireView(), app.getString(R.string.open_notification))!!)
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS,
            org.robolectric.Shadows.shadowOf(app).nextStartedActivity.action)
    }
}
