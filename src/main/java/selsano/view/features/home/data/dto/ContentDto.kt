package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Every field is nullable, so consumers must handle null for each one. Only episodes has no
 * default, so code that constructs this directly must pass it, even if only as null.
 */
data class ContentDto(
    @JsonName("Id") val id: String? = null,
    @JsonName("Title") val title: String? = null,
    @JsonName("Url") val url: String? = null,
    @JsonName("Ancestors") val ancestors: List<AncestorDto>? = null,
    @JsonName("ContentType") val contentType: String? = null,
    @JsonName("CustomType") val customType: String? = null,
    @JsonName("Duration") val duration: Int? = null,
    @JsonName("Hit") val hit: Int? = null,
    @JsonName("Files") val files: List<FileDto>? = null,
    @JsonName("MediaFiles") val mediaFiles: List<MediaFileDto>? = null,
    @JsonName("OriginalName") val originalName: String? = null,
    @JsonName("Properties") val properties: List<PropertyDto>? = null,
    @JsonName("SelfPath") val selfPath: String? = null,
    @JsonName("Logo") val logo: LogoDto? = null,
    @JsonName("Description") val description: String? = null,
    @JsonName("Episodes") val episodes: Int?,
    @JsonName("Stats") val stats: StatsDto? = null,
    @JsonName("ModifiedDate") val modifiedDate: String? = null
)
