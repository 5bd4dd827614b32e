package selsano.view.features.player

import android.content.Context
import android.os.Looper
import android.view.View
import app.core2.MainEventHandler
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
import selsano.view.R
import selsano.view.common.components.feature.ExploreDestination
import selsano.view.core.MainActivity
import selsano.view.features.livestream.presentation.LivestreamFragment
import standins.BackendStandIn
import standins.PlayerBackend
import app.sections.ListFilter
import java.time.Duration

/** Live TV: the Live tab of the bottom menu opens the player in live mode with the live channel under it. */
@RunWith(RobolectricTestRunner::class)
class LiveTvJobTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        PlayerBackend.install(backend)
        System.setProperty("selsano.backend", backend.baseUrl())
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("last_selected_environment", "LOCAL").commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper with its clock (the loader waits for a frame) until the check holds. */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return check()
    }

    private fun openLive(): Pair<MainActivity, () -> LivestreamFragment?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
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
}
