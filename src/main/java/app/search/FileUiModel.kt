package app.search

/**
 * AdData resolves within app.search, since it is not imported.
 */
data class FileUiModel(
    val id: String?,
    val title: String?,
    val url: String?,
    val metaData: AdData?,
)
