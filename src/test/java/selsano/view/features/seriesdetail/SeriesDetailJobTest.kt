package selsano.view.features.seriesdetail

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.series.SeriesDetailFragmentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.binding.SeriesDetailBinding
import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.R
import selsano.view.core.MainActivity
import standins.BackendStandIn

/** Series detail, its tabs, cast, character, summary and recommendations, opened as home opens a series. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailJobTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // Frames only as the tests move the clock: an endless animation (a shimmer) would otherwise idle forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        backend = BackendStandIn().start()
        standins.SeriesBackend.install(backend)
        System.setProperty("selsano.backend", backend.baseUrl())
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("last_selected_environment", "LOCAL").commit()
    }

    @After
    fun stopBackend() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        backend.stop()
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return check()
    }

    private fun openSeries(url: String): Pair<MainActivity, () -> Fragment?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.navController.navigate(
            R.id.action_homeFragment_to_seriesDetailFragment,
            Bundle().apply { putParcelable("data", SeriesDetailFragmentData(url, false)) }
        )
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        return activity to { activity.currentFragment() }
    }

    private fun detail(current: () -> Fragment?) =
        (current() as? SeriesDetailFragment)?.binding as SeriesDetailBinding?

    @Test
    fun seriesDetailShowsTheSeriesAndOffersItsLatestEpisode() {
        val (activity, current) = openSeries("/diziler/deniz-feneri")
        assertTrue(waitFor { detail(current)?.tvWatch?.text?.toString() == activity.getString(R.string.watch_latest_episode) })
        assertTrue(waitFor { detail(current)?.titleText?.text?.toString() == "Deniz Feneri" })
        assertEquals(R.id.seriesDetailFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.requests.any { it.contains("query=App/DynamicFilter&url=/diziler/deniz-feneri&type=EPISODES") && it.endsWith("top=1") })
    }

    @Test
    fun aProgramWithOnlyATrailerOffersTheTrailer() {
        val (activity, current) = openSeries("/programlar/yaz-tatili")
        assertTrue(waitFor { detail(current)?.tvWatch?.text?.toString() == activity.getString(R.string.watch_the_trailer) })
        assertTrue(backend.requests.any { it.contains("url=/programlar/yaz-tatili&type=TRAILERS&showType=PROGRAMS") })
    }

    @Test
    fun aGuestFollowingASeriesIsOfferedRegistrationInstead() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        assertTrue(waitFor { (current() as? SeriesDetailFragment)?.seriesId == "s1" })
        detail(current)!!.addButton.performClick()
        assertTrue(waitFor { current()!!.parentFragmentManager.findFragmentByTag("RegisterBottomSheet") != null })
        assertTrue(backend.requests.none { it.contains("UserContent", ignoreCase = true) })
    }

    private fun pages(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + pages(it) }

    @Test
    fun theEpisodesTabListsTheSeriesEpisodesNewestFirst() {
        val (_, current) = openSeries("/diziler/deniz-feneri")
        fun episodes() = current()?.let { pages(it) }.orEmpty().filterIsInstance<app.detail.ContentDetailFragment>()
            .firstOrNull { it.args?.categoryType == app.content.CategoryType.EPISODES }
            ?.listAdapter?.currentList?.filterIsInstance<selsano.view.common.components.feature.ImageWithInfoViewData>()
            ?.map { it.title }
        assertTrue(waitFor { episodes() == listOf("2. Bölüm", "1. Bölüm") })
    }
}
