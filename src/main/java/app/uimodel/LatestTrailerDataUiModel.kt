/*
 * Nullable trailer details: title, description, duration, id, logo, and untyped tag, file, media
 * and property lists.
 */
package app.uimodel

data class LatestTrailerDataUiModel(
    val ancestors: List<Any?>?,
    val contentTags: List<Any?>?,
    val description: String?,
    val duration: Int?,
    val files: List<Any?>?,
    val iId: Int?,
    val ixName: String?,
    val logo: Any?,
    val mediaFiles: List<Any?>?,
    val properties: List<Any?>?,
    val title: String?
)
