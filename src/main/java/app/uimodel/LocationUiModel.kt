/*
 * Holds a nullable column and line position.
 */
package app.uimodel

data class LocationUiModel(
    val column: Int?,
    val line: Int?
)
