/*
 * Immutable record of a screen's name, URL, optional title and metadata.
 */
package analytics.tracking

data class ScreenInfo(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val title: String?,
    val metadata: Any? = null,
)
