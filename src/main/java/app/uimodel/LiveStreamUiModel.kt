/*
 * Holds nullable stream fields and an untyped data layer value.
 */
package app.uimodel

data class LiveStreamUiModel(
    val dataLayer: Any?,
    val id: String?,
    val mediaFiles: List<Any?>?,
    val properties: List<Any?>?
)
