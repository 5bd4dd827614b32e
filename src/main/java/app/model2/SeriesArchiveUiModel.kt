/*
 * Groups an archive entry's nullable title, description, links and FileUiModel files for display.
 */
package app.model2

data class SeriesArchiveUiModel(
    val description: String?,
    val files: List<FileUiModel>?,
    val id: String?,
    val selfPath: String?,
    val title: String?,
    val url: String?
)
