/*
 * Holds the optional identifier of a broadcast stream in guide data.
 */
package app.uimodel

data class BroadCastStreamUiModel(
    val id: String?
)
