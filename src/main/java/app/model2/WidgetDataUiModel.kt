/*
 * Describes one widget entry as a data class with no defaults, so callers pass every field, using
 * null where a value is absent.
 */
package app.model2

/**
 * formPages is typed Any? and properties and subtitles hold untyped elements, so readers must cast
 * them, while files and mediaFiles use typed UI models.
 */
data class WidgetDataUiModel(
    val ancestors: List<AncestorUiModel>?,
    val contentType: String?,
    val dataLayer: DataLayerUiModel?,
    val description: String?,
    val duration: Int?,
    val episodeNumber: Int?,
    val files: List<FileUiModel>?,
    val formPages: Any?,
    val hit: Int?,
    val id: String?,
    val mediaFiles: List<MediaFileUiModel>?,
    val properties: List<Any?>?,
    val subtitles: List<Any?>?,
    val seasonNumber: Int?,
    val startDate: String?,
    val text: String?,
    val title: String?,
    val url: String?,
    val viewCount: Int?,
    val logo: ContentInfoDto?,
    val container: ContainerUiModel?
)
