package selsano.view.utils.obsalio

import com.obsalio.ObsalioEvent
import com.obsalio.events.ObsalioEventGeneric

/**
 * The push SDK's page-view events of a show: the event code ("ejord" for a TV show, "sedwd" for a
 * series) with the page's url and the show's name.
 */
object ObsalioEventFactory {
    @JvmStatic
    fun create(url: String, name: String?, eventCode: String): ObsalioEvent =
        ObsalioEventGeneric(eventCode, mapOf("url" to url, "name" to name))
}
