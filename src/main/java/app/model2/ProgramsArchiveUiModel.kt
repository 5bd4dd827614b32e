/*
 * Immutable record of nullable strings plus an untyped files list.
 */
package app.model2

data class ProgramsArchiveUiModel(
    val description: String?,
    val files: List<Any?>?,
    val id: String?,
    val selfPath: String?,
    val title: String?,
    val url: String?
)
