/*
 * Holds nullable display fields for one file, including its metadata model.
 */
package app.model2

data class FileUiModel(
    val application: String?,
    val fileName: String?,
    val id: String?,
    val url: String?,
    val metadata: MetadataUiModel?,
    val link: String?
)
