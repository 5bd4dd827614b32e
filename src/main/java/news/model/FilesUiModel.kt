package news.model

/**
 * Both fields are nullable; a file entry may lack metadata or url.
 */
data class FilesUiModel(
    val metadata: ActionStateRunning?,
    val url: String?
)
