/*
 * One selectable trailer property value, paired with its ixName.
 */
package app.uimodel

data class LatestTrailerSelectValueUiModel(
    val ixName: String?,
    val value: String?
)
