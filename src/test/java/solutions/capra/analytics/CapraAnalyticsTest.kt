package solutions.capra.analytics

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selsano.view.AppJobTest
import standins.CapraCollectorStandIn

/** Analytics: a bottom-menu click is tracked and reaches the Capra collector with the app's site and session. */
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
}
