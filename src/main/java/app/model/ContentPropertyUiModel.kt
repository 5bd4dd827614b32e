/*
 * Holds a named content property, its value and its selectable values.
 */
package app.model

data class ContentPropertyUiModel(
    val ixName: String?,
    val value: String?,
    val selectValues: ArrayList<Any?>,
)
