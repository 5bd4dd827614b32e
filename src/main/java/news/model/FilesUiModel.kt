/*
 * Pairs a file's URL with its optional metadata; both may be null.
 */
package news.model

data class FilesUiModel(
    val metadata: app.ui.model.MetadataUiModel?,
    val url: String?
)
