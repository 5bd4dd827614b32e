package selsano.view.features.guide

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.series.SeriesDetailFragmentData
import app.binding.GuideBinding
import app.feed.FeedAdapter
import guide.GuideFragmentData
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
import selsano.view.common.components.feature.GuideViewData
import selsano.view.core.MainActivity
import selsano.view.features.guide.presentation.GuideFragment
import standins.BackendStandIn
import standins.PlayerBackend
import java.time.Duration

/** TV guide: the live page's guide button (the app's navigate call to the guide) shows today's programmes of the week's schedule. */
@RunWith(RobolectricTestRunner::class)
class GuideJobTest {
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

    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return check()
    }

    private fun openGuide(): Pair<MainActivity, () -> GuideBinding?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.navController.navigate(R.id.guideFragment, Bundle().apply { putParcelable("data", GuideFragmentData(true)) })
        return activity to { (activity.currentFragment() as? GuideFragment)?.binding as GuideBinding? }
    }

    private fun programmes(binding: GuideBinding?): List<String>? =
        ((binding?.programsRecyclerView?.adapter as? FeedAdapter)?.contextOrItems as? List<*>)?.map { (it as GuideViewData).title }

    @Test
    fun guideShowsTodaysProgrammes() {
        val (_, binding) = openGuide()
        assertTrue(waitFor { programmes(binding()) != null })
        assertEquals(listOf("Sabah Haberleri", "Deniz Feneri"), programmes(binding()))
        assertEquals(7, binding()!!.daysRecyclerView.adapter!!.itemCount)
        assertTrue(backend.requests.contains("GET /api/app/filter?query=App/TvGuide&url=/yayin-akisi"))
    }

    private fun clickable(view: View): View? =
        if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun tappingAProgrammeOpensSeriesDetail() {
        val (activity, binding) = openGuide()
        assertTrue(waitFor { (binding()?.programsRecyclerView?.childCount ?: 0) == 2 })
        clickable(binding()!!.programsRecyclerView.getChildAt(1))!!.performClick()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.seriesDetailFragment })
        assertEquals("/diziler/deniz-feneri", (activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<SeriesDetailFragmentData>("data"))!!.url)
    }
}
