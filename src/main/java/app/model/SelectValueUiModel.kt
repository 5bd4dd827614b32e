/*
 * Holds a named selectable value and whether it is selected.
 */
package app.model

data class SelectValueUiModel(
    val ixName: String,
    val value: String,
    val selected: Boolean
)
