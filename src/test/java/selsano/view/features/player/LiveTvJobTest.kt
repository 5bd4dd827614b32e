/*
 * Opens the live page by passing ExploreDestination.LIVESTREAM to a MainEventHandler. The
 * LivestreamFragment is then looked up afresh on each call as the "content_fragment" child of the
 * current fragment. Tests wait on that fragment's follow button, today's guide list and its
 * reminder bell. Each control is scrolled fully into view with scrolledTo before tapAtRest taps
 * it, and the tests check the navigation, the view model's state, the backend request log and
 * shared preferences. The reminder test also registers a push user, then compares the stored
 * reminder set with that user's metadata on the backend.
 */
package selsano.view.features.player

import selsano.view.AppJobTest
import android.content.Context
import android.view.View
import app.core2.MainEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination
import selsano.view.core.MainActivity
import selsano.view.features.livestream.presentation.LivestreamFragment
import app.binding.ReminderSheetBinding
import app.ui.sheet.RemindMeBottomSheet
import standins.ObsalioBackendStandIn
import app.sections.ListFilter
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Live TV: the Live tab of the bottom menu opens the player in live mode with the live channel under it. */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobTest : AppJobTest() {
    /**
     * These overrides replace the base class's step, pause and pausedFrames values for every test
     * on this page.
     */
    override val step: Duration get() = Duration.ofMillis(20)
    override val pause: Long get() = 10
    override val pausedFrames: Boolean get() = true

    /**
     * Returns a lambda rather than the fragment, so each call resolves it again. The lambda yields
     * null until the fragment is attached, or while the child has another type.
     */
    private fun openLive(): Pair<MainActivity, () -> LivestreamFragment?> {
        val activity = startApp()
        MainEventHandler(activity, 1).invoke(ExploreDestination.LIVESTREAM)
        return activity to {
            activity.currentFragment()?.childFragmentManager?.findFragmentByTag("content_fragment") as? LivestreamFragment
        }
    }

    @Test
    fun liveTabLoadsLiveChannelAndShowsFollow() {
        val (activity, live) = openLive()
        // Waiting for both visibility and the follow_live label means the live channel has loaded,
        // and a null binding compares false so polling continues.
        assertTrue(waitFor { live()?.binding?.followButton?.let {
            it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.follow_live) } == true })
        assertEquals(R.id.videoPlayerFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.follow_live), live()!!.binding!!.followButton.text.toString())
        assertEquals("live-1", live()!!.viewModel.currentId)
        // The live channel "live-1" comes from the TvGuide query for the live page's path.
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/canli-yayin"))
    }

    @Test
    fun signedInUserFollowsTheLiveChannel() {
        // commit writes the token synchronously before startApp, so the app starts with the token
        // already stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "token-1").commit()
        val (activity, live) = openLive()
        assertTrue(waitFor { live()?.binding?.followButton?.let {
            it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.follow_live) } == true })
        tapAtRest(scrolledTo(live()!!.binding!!.followButton))
        // The label changes to following_live after the follow POST, and the view model's filter
        // state then records the channel under FOLLOWS.
        assertTrue(waitFor { live()?.binding?.followButton?.text?.toString() == activity.getString(R.string.following_live) })
        assertTrue(backend.requests.contains("POST /api/app/userfollow"))
        assertTrue(live()!!.viewModel.getFilterState().contains(ListFilter.FOLLOWS, "live-1"))
    }

    @Test
    fun seeAllOfTodaysGuideOpensTheWeeksGuide() {
        val (activity, live) = openLive()
        assertTrue(waitFor { live()?.binding?.followButton?.visibility == View.VISIBLE })
        // See-all opens the guide destination, which fetches the guide for a different path than
        // the live page uses.
        tapAtRest(scrolledTo(live()!!.binding!!.tvSeeAllGuide))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.guideFragment })
        assertTrue(waitFor { backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/yayin-akisi") })
    }

    @Test
    fun liveShowsTodaysGuideWhoseProgrammeOpensItsSeries() {
        val (activity, live) = openLive()
        fun guide() = live()?.binding?.rvTodayGuide
        // Two laid-out children mean both of today's programmes are bound.
        assertTrue(waitFor { guide()?.childCount == 2 })
        assertTrue(selsano.view.texts(guide()!!).containsAll(listOf("Sabah Haberleri", "Deniz Feneri")))
        // Each row shows its programme's start time above its name.
        assertEquals(listOf("07:00", "Sabah Haberleri"), selsano.view.texts(guide()!!.getChildAt(0)).filter { it.isNotEmpty() })
        assertEquals(listOf("20:00", "Deniz Feneri"), selsano.view.texts(guide()!!.getChildAt(1)).filter { it.isNotEmpty() })
        tapAtRest(scrolledTo(selsano.view.find(guide()!!, "Deniz Feneri")!!))
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
        // The tapped programme's series path reaches the series screen inside the "data"
        // parcelable argument.
        assertEquals("/diziler/deniz-feneri", activity.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<app.series.SeriesDetailFragmentData>("data")!!.url)
    }

    /** Scrolls the live page (its scroll view) until [view] shows whole, as the user does, and lays it out. */
    private fun scrolledTo(view: View): View {
        // Until the view is laid out with a height, its window location and height would give a
        // wrong scroll distance.
        assertTrue(waitFor { view.isLaidOut && !view.isLayoutRequested && view.height > 0 })
        // The nearest NestedScrollView ancestor is the one scrolled; first throws if there is
        // none.
        val scroll = generateSequence(view.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first()
        val at = IntArray(2).also(view::getLocationInWindow)
        val top = IntArray(2).also(scroll::getLocationInWindow)
        // The scroll distance is the view's bottom minus the viewport's bottom, in window
        // coordinates. For example, a view at 1500 with height 100 under a viewport at 200 with
        // height 1200 scrolls by 1600 - 1400 = 200. A negative result scrolls up by the same rule.
        scroll.scrollBy(0, at[1] + view.height - (top[1] + scroll.height))
        // Idling the main looper for 50 ms lets the scroll and the new layout settle before the
        // caller taps.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return view
    }

    /** A signed-in user known to the push SDK (reminders are that user's metadata) opens the live page. */
    private fun openLiveAsPushUser(): Triple<MainActivity, () -> LivestreamFragment?, ObsalioBackendStandIn> {
        // pushUser runs before openLive, so the user is already known when the page opens.
        val push = pushUser()
        val (activity, live) = openLive()
        return Triple(activity, live, push)
    }

    /** The bell of today's upcoming programme (Deniz Feneri, c-102) sets its reminder through the remind-me sheet, and clears it. */
    @Test
    fun theBellOfTodaysProgrammeSetsAndClearsItsReminder() {
        val (_, live, push) = openLiveAsPushUser()
        // The bell is taken only once both rows exist, from the second row, the programme at
        // 20:00.
        fun bell() = live()?.binding?.rvTodayGuide?.takeIf { it.childCount == 2 }?.getChildAt(1)?.findViewById<View>(R.id.ivReminder)
        assertTrue(waitFor { bell()?.visibility == View.VISIBLE })
        tapAtRest(scrolledTo(bell()!!))
        // The sheet is found by its "reminderSheet" tag in the live fragment's parent fragment
        // manager, and each call looks it up again.
        val sheet = { live()!!.parentFragmentManager.findFragmentByTag("reminderSheet") as RemindMeBottomSheet? }
        // Waiting for the sheet's view ensures that its binding can be read.
        assertTrue(waitFor { sheet()?.view != null })
        // The sheet's date line is the programme's start in words: today, 20:00.
        assertEquals(DateTimeFormatter.ofPattern("d MMMM EEEE", Locale.getDefault()).format(LocalDate.now()) + " 20:00",
            (sheet()!!.binding as ReminderSheetBinding).dateText.text.toString())
        tapAtRest((sheet()!!.binding as ReminderSheetBinding).remindMeButton)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
        // One entry appears after remind-me is tapped, and that entry holds the programme's id
        // between commas.
        assertTrue(waitFor { prefs.getStringSet("user_metadata_for_reminder", null)?.size == 1 })
        assertTrue(prefs.getStringSet("user_metadata_for_reminder", null)!!.single().contains(",c-102,"))
        // The same set is mirrored as the backend's metadata for user u-1001.
        assertEquals(prefs.getStringSet("user_metadata_for_reminder", null), backend.player.metadata["u-1001"])
        // A second tap on the same bell clears the reminder, emptying both the set and the
        // metadata.
        tapAtRest(scrolledTo(bell()!!))
        assertTrue(waitFor { prefs.getStringSet("user_metadata_for_reminder", null)?.isEmpty() == true })
        assertEquals(emptySet<String>(), backend.player.metadata["u-1001"])
        assertTrue(backend.requests.contains("POST /api/app/usermeta/delete"))
        // Stops the service that pushUser returned.
        push.stop()
    }
}
