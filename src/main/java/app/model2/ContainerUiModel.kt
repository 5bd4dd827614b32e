/*
 * Immutable container record in which every field, including text and description, may be null.
 */
package app.model2

data class ContainerUiModel(
    val id: String?,
    val ixName: String?,
    val url: String?,
    val title: String?,
    val text: String?,
    val description: String?
)
