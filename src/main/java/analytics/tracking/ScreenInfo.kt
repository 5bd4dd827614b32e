package analytics.tracking

/**
 * Only title and metadata may be null, and metadata defaults to null.
 */
data class ScreenInfo(
    val name: String,
    val url: String,
    val title: String?,
    val metadata: Any? = null,
)
