package solutions.capra.analytics

import analytics.tracking.AnalyticsTracker
import analytics.tracking.EventSender
import analytics.tracking.SessionStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.CapraCollectorStandIn

@RunWith(RobolectricTestRunner::class)
class CapraAnalyticsTest {
    @Test
    fun anEventTheAppTracksReachesTheCollectorWithItsSessionAndProperties() {
        val collector = CapraCollectorStandIn(0)
        val app = RuntimeEnvironment.getApplication()
        // A batch of one: each event is sent as soon as it is queued.
        val sender = EventSender(collector.endpoint(), 1000, 60_000, 1, false, SessionStorage.userAgent())
        val session = SessionStorage(app, 1_800_000)
        CapraAnalytics.tracker = AnalyticsTracker(app, CapraConfiguration("site-1"), session, sender)

        CapraAnalytics.trackEvent("bottom_menu", mapOf("tab" to "home"))

        val end = System.currentTimeMillis() + 10_000
        while (collector.events().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val event = collector.events().single()
        assertEquals("bottom_menu", event.get("event_name").asString)
        assertEquals("site-1", event.get("site_id").asString)
        assertEquals(session.sessionId, event.get("session_id").asString)
        assertEquals("{\"tab\":\"home\"}", event.get("properties").asString)
        assertEquals("app://bottom_menu", event.get("url").asString)
        CapraAnalytics.tracker = null
        collector.stop()
    }
}
