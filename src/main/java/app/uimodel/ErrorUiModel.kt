/*
 * Error entry holding a message plus untyped locations and path lists.
 */
package app.uimodel

data class ErrorUiModel(
    val locations: List<Any?>?,
    val message: String?,
    val path: List<Any?>?
)
