/*
 * Holds one search result's display fields, every one of them nullable, so any field may be
 * absent.
 */
package app.search

data class SearchItemUiModel(
    val id: String?,
    val title: String?,
    val url: String?,
    val contentUrl: String?,
    val contentType: String?,
    val files: List<FileUiModel>?,
    val startDate: String?,
    val modifiedDate: String?,
    val selfPath: String?,
    val viewCount: Int?,
    val ixName: String?,
    val originalName: String?,
    val serieTitle: String?,
    val duration: Int?,
    val label: String?,
    val day: String?,
    val time: String?,
    val mediaFiles: List<Any>?,
    val tags: List<String>?,
    val archiveItem: Boolean?,
    val isContentPremium: Boolean?
)
