/*
 * Groups nullable identifiers with an untyped list whose elements may be null.
 */
package app.model2

data class DataSourceUiModel(
    val contents: List<Any?>?,
    val id: String?,
    val ixName: String?,
    val name: String?
)
