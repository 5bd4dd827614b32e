package solutions.capra.analytics

import android.content.Context
import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selsano.view.R
import selsano.view.core.MainActivity
import standins.BackendStandIn
import standins.CapraCollectorStandIn

/** Analytics: a bottom-menu click is tracked and reaches the Capra collector with the app's site and session. */
@RunWith(RobolectricTestRunner::class)
class CapraAnalyticsTest {
    companion object {
        // The app sets its tracker up at start, so the collector's address is set before the app exists.
        lateinit var collector: CapraCollectorStandIn

        @BeforeClass @JvmStatic
        fun startCollector() {
            collector = CapraCollectorStandIn(0)
            System.setProperty("capra.collector.url", collector.endpoint())
        }

        @AfterClass @JvmStatic
        fun stopCollector() {
            System.clearProperty("capra.collector.url")
            collector.stop()
        }
    }

    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun bottomMenuClickReachesTheCollector() {
        val backend = BackendStandIn().start()
        System.setProperty("selsano.backend", backend.baseUrl())
        RuntimeEnvironment.getApplication().getSharedPreferences("tp_app_preferences", Context.MODE_PRIVATE)
            .edit().putString("last_selected_environment", "LOCAL").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.navController.currentDestination?.id == R.id.homeFragment })
        activity.binding.menuView.findViewWithTag<View>("APPLICATIONS").performClick()

        assertTrue(waitFor { collector.events().any { it.get("event_name").asString == "bottom_menu" } })
        val event = collector.events().first { it.get("event_name").asString == "bottom_menu" }
        assertEquals("selsano", event.get("site_id").asString)
        assertEquals(CapraAnalytics.tracker!!.sessionState.sessionId, event.get("session_id").asString)
        assertEquals("{\"bottom_menu\":\"applications\"}", event.get("properties").asString)
        backend.stop()
    }
}
