package selsano.view.features.player.data.dto.response

import jc.c_2
import selsano.view.features.home.data.dto.AncestorDto
import selsano.view.features.home.data.dto.DataLayerDto
import selsano.view.features.home.data.dto.FileDto
import selsano.view.features.home.data.dto.LogoDto
import selsano.view.features.home.data.dto.MediaFileDto
import selsano.view.features.home.data.dto.PropertyDto

/**
 * Every property is nullable, but only logo has a default, so a direct constructor call must pass
 * all sixteen others, even as null. Equality compares every property, including the lists element
 * by element.
 */
data class SeriesDetailDto(
    @c_2("Ancestors") val ancestors: List<AncestorDto>?,
    @c_2("ContentType") val contentType: String?,
    @c_2("DataLayer") val dataLayer: DataLayerDto?,
    @c_2("Description") val description: String?,
    @c_2("Files") val files: List<FileDto>?,
    @c_2("Hit") val hit: Int?,
    @c_2("EpisodeNumber") val episodeNumber: Int?,
    @c_2("Id") val id: String?,
    @c_2("IxName") val ixName: String?,
    @c_2("MediaFiles") val mediaFiles: List<MediaFileDto>?,
    @c_2("PathString") val pathString: String?,
    @c_2("Properties") val properties: List<PropertyDto>?,
    @c_2("Text") val text: String?,
    @c_2("Title") val title: String?,
    @c_2("Url") val url: String?,
    @c_2("Logo") val logo: LogoDto?= null,
    @c_2("SubMenuItems") val subMenuItems: List<String>?
)
