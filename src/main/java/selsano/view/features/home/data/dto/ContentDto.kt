/*
 * Holds one content item decoded from JSON by Gson, with each property bound to a capitalized key
 * through SerializedName. Nested arrays and objects map to their own DTO types, so one parse
 * builds the whole tree. Every field is nullable, so callers must handle any key being absent.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Episodes alone has no default, so Kotlin code building this directly must pass it, even as null.
 */
data class ContentDto(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("Ancestors") val ancestors: List<AncestorDto>? = null,
    @SerializedName("ContentType") val contentType: String? = null,
    @SerializedName("CustomType") val customType: String? = null,
    @SerializedName("Duration") val duration: Int? = null,
    @SerializedName("Hit") val hit: Int? = null,
    @SerializedName("Files") val files: List<FileDto>? = null,
    @SerializedName("MediaFiles") val mediaFiles: List<MediaFileDto>? = null,
    @SerializedName("OriginalName") val originalName: String? = null,
    @SerializedName("Properties") val properties: List<PropertyDto>? = null,
    @SerializedName("SelfPath") val selfPath: String? = null,
    @SerializedName("Logo") val logo: LogoDto? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Episodes") val episodes: Int?,
    @SerializedName("Stats") val stats: StatsDto? = null,
    @SerializedName("ModifiedDate") val modifiedDate: String? = null
)
