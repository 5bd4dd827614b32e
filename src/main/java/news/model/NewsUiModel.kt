/*
 * Holds one news item's texts, dates and files. Only isPremiumContent is non-null, and the files
 * list may contain null entries.
 */
package news.model

data class NewsUiModel(
    val url: String?,
    val title: String?,
    val description: String?,
    val text: String?,
    val startDate: String?,
    val modifiedDate: String?,
    val isPremiumContent: Boolean,
    val files: List<FilesUiModel?>?,
    val dataLayer: DataLayerUiModel?
) {
}
