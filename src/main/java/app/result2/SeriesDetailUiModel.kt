/*
 * Carries everything a series detail screen shows: ancestors, content type, data layer, text
 * fields, files, media files, properties, logo and sub-menu items.
 */
package app.result2

import app.model2.AncestorUiModel
import app.model2.ContentInfoDto
import app.model2.FileUiModel
import app.model2.MediaFileUiModel
import app.model2.PropertyUiModel
import app.model2.DataLayerUiModel

/**
 * Every field is nullable, so each consumer must check for null before using a value.
 */
data class SeriesDetailUiModel(
    val ancestors: List<AncestorUiModel>?,
    val contentType: String?,
    val dataLayer: DataLayerUiModel?,
    val description: String?,
    val files: List<FileUiModel>?,
    val hit: Int?,
    val episodeNumber: Int?,
    val id: String?,
    val ixName: String?,
    val mediaFiles: List<MediaFileUiModel>?,
    val pathString: String?,
    val properties: List<PropertyUiModel>?,
    val text: String?,
    val title: String?,
    val url: String?,
    val logo: ContentInfoDto?,
    val subMenuItems: List<SubMenuItemUiModel>?
)
