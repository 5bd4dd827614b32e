/*
 * Carries one promoted search item: identifiers, links, names, schedule, duration and view data,
 * untyped file, media and tag lists, and an archive flag, all nullable.
 */
package app.search

data class PromotedItemUiModel(
    val id: String?,
    val title: String?,
    val url: String?,
    val contentUrl: String?,
    val contentType: String?,
    val files: List<Any?>?,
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
    val mediaFiles: List<Any?>?,
    val tags: List<Any?>?,
    val archiveItem: Boolean?,
)
