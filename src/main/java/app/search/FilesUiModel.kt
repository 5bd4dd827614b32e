/*
 * Holds a file's url, id and metadata for search results.
 */
package app.search

import app.ui.model.MetadataUiModel

data class FilesUiModel(
    val url: String?,
    val id: String?,
    val metaData: MetadataUiModel?,
)
