package solutions.capra.analytics

/**
 * How the Capra tracker is set up: the site events are counted for, and whether each event is
 * logged.
 */
class CapraConfiguration(
    val siteId: String,
    val debugLogging: Boolean = false,
)
