/*
 * Holds one detail record that Gson decodes from a JSON object whose keys are the capitalized
 * names in the SerializedName annotations, with nested DTOs from the home feature for the
 * ancestors, files, media files, properties, data layer and logo.
 */
package selsano.view.features.player.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.AncestorDto
import selsano.view.features.home.data.dto.DataLayerDto
import selsano.view.features.home.data.dto.FileDto
import selsano.view.features.home.data.dto.LogoDto
import selsano.view.features.home.data.dto.MediaFileDto
import selsano.view.features.home.data.dto.PropertyDto

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing. With
 * no no-argument constructor, Gson skips the Kotlin constructor, so the Logo default applies only
 * to instances built in code.
 */
data class SeriesDetailDto(
    @SerializedName("Ancestors") val ancestors: List<AncestorDto>?,
    @SerializedName("ContentType") val contentType: String?,
    @SerializedName("DataLayer") val dataLayer: DataLayerDto?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Files") val files: List<FileDto>?,
    @SerializedName("Hit") val hit: Int?,
    @SerializedName("EpisodeNumber") val episodeNumber: Int?,
    @SerializedName("Id") val id: String?,
    @SerializedName("IxName") val ixName: String?,
    @SerializedName("MediaFiles") val mediaFiles: List<MediaFileDto>?,
    @SerializedName("PathString") val pathString: String?,
    @SerializedName("Properties") val properties: List<PropertyDto>?,
    @SerializedName("Text") val text: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Url") val url: String?,
    @SerializedName("Logo") val logo: LogoDto?= null,
    @SerializedName("SubMenuItems") val subMenuItems: List<String>?
)
