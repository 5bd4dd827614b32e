/*
 * Nullable name and value strings with an untyped list, compared field by field.
 */
package app.model2

data class PropertyUiModel(
    val ixName: String?,
    val name: String?,
    val value: String?,
    val selectValues: List<Any?>?
)
