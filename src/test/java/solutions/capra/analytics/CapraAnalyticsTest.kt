package solutions.capra.analytics

import android.view.View
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import selsano.view.AppJobTest
import selsano.view.tap
import standins.CapraCollectorStandIn

/** Analytics: a bottom-menu click is tracked and reaches the Capra collector with the app's site and session. */
// By name, so the first case sees only its own click at the shared collector.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class CapraAnalyticsTest : AppJobTest() {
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

    @Test
    fun bottomMenuClickReachesTheCollector() {
        val activity = startApp()
        activity.binding.menuView.findViewWithTag<View>("APPLICATIONS").performClick()

        assertTrue(waitFor { collector.events().any { it.get("event_name").asString == "bottom_menu" } })
        val event = collector.events().first { it.get("event_name").asString == "bottom_menu" }
        assertEquals("selsano", event.get("site_id").asString)
        assertEquals(CapraAnalytics.tracker!!.sessionState.sessionId, event.get("session_id").asString)
        assertEquals("{\"bottom_menu\":\"applications\"}", event.get("properties").asString)
    }

    /** A click after more than the session's 30 idle minutes opens a new session, not the one the click before had. */
    @Test
    fun clickAfterTheIdleTimeoutStartsANewSession() {
        val activity = startApp()
        val sent = collector.events().size
        fun clicked(menu: String) = collector.events().drop(sent).lastOrNull {
            it.get("event_name").asString == "bottom_menu" && it.get("properties").asString.contains(menu)
        }
        tap(activity.binding.menuView.findViewWithTag<View>("APPLICATIONS"))
        assertTrue(waitFor { clicked("applications") != null })
        // The app then lies idle for 31 minutes (the looper's clock moves no wall clock, so its last activity moves back).
        CapraAnalytics.tracker!!.sessionState.lastActive -= Duration.ofMinutes(31).toMillis()
        tap(activity.binding.menuView.findViewWithTag<View>("HOME"))

        assertTrue(waitFor { clicked("home") != null })
        assertNotEquals(clicked("applications")!!.get("session_id").asString, clicked("home")!!.get("session_id").asString)
    }
}
