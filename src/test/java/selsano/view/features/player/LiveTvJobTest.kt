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
import app.sections.ListFilter
import java.time.Duration

/** Live TV: the Live tab of the bottom menu opens the player in live mode with the live channel under it. */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobTest : AppJobTest() {
    override val step: Duration get() = Duration.ofMillis(20)
    override val pause: Long get() = 10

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
        assertTrue(waitFor { live()?.binding?.followButton?.let {
            it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.follow_live) } == true })
        assertEquals(R.id.videoPlayerFragment, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.follow_live), live()!!.binding!!.followButton.text.toString())
        assertEquals("live-1", live()!!.viewModel.currentId)
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/canli-yayin"))
    }

    @Test
    fun signedInUserFollowsTheLiveChannel() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("token", "token-1").commit()
        val (activity, live) = openLive()
        assertTrue(waitFor { live()?.binding?.followButton?.let {
            it.visibility == View.VISIBLE && it.text.toString() == activity.getString(R.string.follow_live) } == true })
        live()!!.binding!!.followButton.performClick()
        assertTrue(waitFor { live()?.binding?.followButton?.text?.toString() == activity.getString(R.string.following_live) })
        assertTrue(backend.requests.contains("POST /api/app/userfollow"))
        assertTrue(live()!!.viewModel.getFilterState().contains(ListFilter.FOLLOWS, "live-1"))
    }

    @Test
    fun seeAllOfTodaysGuideOpensTheWeeksGuide() {
        val (activity, live) = openLive()
        assertTrue(waitFor { live()?.binding?.followButton?.visibility == View.VISIBLE })
        live()!!.binding!!.tvSeeAllGuide.performClick()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.guideFragment })
        assertTrue(waitFor { backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/yayin-akisi") })
    }

    @Test
    fun liveShowsTodaysGuideWhoseProgrammeOpensItsSeries() {
        val (activity, live) = openLive()
        fun guide() = live()?.binding?.rvTodayGuide
        assertTrue(waitFor { guide()?.childCount == 2 })
        assertTrue(selsano.view.texts(guide()!!).containsAll(listOf("Sabah Haberleri", "Deniz Feneri")))
        selsano.view.click(selsano.view.find(guide()!!, "Deniz Feneri")!!)
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
        assertEquals("/diziler/deniz-feneri", activity.navController.currentBackStackEntry!!.arguments!!
            .getParcelable<app.series.SeriesDetailFragmentData>("data")!!.url)
    }
}
