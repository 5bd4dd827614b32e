package app.search

import app.ui.model.MetadataUiModel

/**
 * The search file entry; metaData.section names the image ("vr-poster" for the poster).
 */
data class FileUiModel(
    val id: String?,
    val title: String?,
    val url: String?,
    val metaData: MetadataUiModel?,
)
