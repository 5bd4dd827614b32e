package solutions.capra.analytics

import analytics.tracking.AnalyticsTracker
import analytics.tracking.EventSender
import analytics.tracking.ScreenInfo
import analytics.tracking.SessionStorage
import android.content.Context

/**
 * The app's entry to the Capra tracker: each call builds an event with the tracker's session,
 * user and campaign context and queues it there. Until a tracker is set, calls are dropped.
 */
object CapraAnalytics {
    @JvmField
    var tracker: AnalyticsTracker? = null

    /**
     * Sets up the tracker the app's events go to. The collector address is a setting (the
     * capra.collector.url system property, else the collector on loopback); events are sent in
     * batches of ten, and whatever is queued every five seconds. A session ends after 30 idle minutes.
     */
    @JvmStatic
    fun init(context: Context, configuration: CapraConfiguration) {
        val sender = EventSender(System.getProperty("capra.collector.url") ?: "http://localhost:8095/events", 1000, 5_000,
            10, configuration.debugLogging, SessionStorage.userAgent())
        tracker = AnalyticsTracker(context, configuration, SessionStorage(context, 1_800_000), sender)
    }

    /** Sent with no properties at all (mask 524280 leaves every optional field unset). */
    fun trackEvent(name: String) {
        send(name, null, 524280)
    }

    /** Mask 524248 keeps only the properties among the optional fields. */
    fun trackEvent(name: String, properties: Map<String, Any>) {
        send(name, properties, 524248)
    }

    // The event is sent from the current screen's URL, or from app://<name> before any screen.
    private fun send(name: String, properties: Map<String, Any>?, mask: Int) {
        val tracker = tracker ?: return
        val page = tracker.currentPage
        tracker.trackEvent(AnalyticsTracker.buildEvent(tracker, name, page?.url ?: "app://$name", page?.title, null, null,
            properties, null, null, null, null, null, null, null, mask))
    }

    /**
     * The screen shown before is closed first (screen_exit with its time and scroll depth), then
     * the new one becomes the current page and its time starts.
     */
    fun trackScreen(name: String, url: String, title: String?) {
        val tracker = tracker ?: return
        val page = tracker.currentPage
        if (page != null) {
            tracker.trackScreenExit(page.name, page.url, page.title)
        }
        tracker.currentPage = ScreenInfo(name, url, title)
        tracker.screenStartTime = System.currentTimeMillis()
        tracker.markSessionActive()
        tracker.trackEvent(AnalyticsTracker.buildEvent(tracker, "screen_view", url, title, null, null,
            mapOf("screen_name" to name), null, null, null, null, null, null, null, 524248))
    }

    fun trackVideoPlay(videoId: String, title: String?, duration: Float, position: Float?) {
        trackEvent("video_play", videoProperties(videoId, title, duration, position, 0))
    }

    fun trackVideoProgress(videoId: String, duration: Float, position: Float?, percent: Int) {
        trackEvent("video_progress", videoProperties(videoId, null, duration, position, percent))
    }

    fun trackVideoComplete(videoId: String, duration: Float) {
        trackEvent("video_complete", videoProperties(videoId, null, duration, duration, 100))
    }

    // A missing title or position is left out rather than sent as null.
    private fun videoProperties(videoId: String, title: String?, duration: Float, position: Float?, percent: Int): Map<String, Any> {
        val properties = LinkedHashMap<String, Any>()
        properties["video_id"] = videoId
        if (title != null) {
            properties["video_title"] = title
        }
        properties["duration"] = duration
        if (position != null) {
            properties["position"] = position
        }
        properties["percent"] = percent
        return properties
    }
}
