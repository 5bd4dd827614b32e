/*
 * Maps one JSON content item to Kotlin through Gson, using the capitalised keys given in each
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the JSON leaves that property null instead of failing.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * FormPages is typed Any?, so Gson fills it with whatever generic structure the JSON holds: maps,
 * lists, strings, doubles or booleans. Callers must cast it before use.
 */
data class WidgetData(
    @SerializedName("Ancestors") val ancestors: List<AncestorDto>? = null,
    @SerializedName("ContentType") val contentType: String? = null,
    @SerializedName("DataLayer") val dataLayer: DataLayerDto? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Duration") val duration: Int? = null,
    @SerializedName("EpisodeNumber") val episodeNumber: Int? = null,
    @SerializedName("Files") val files: List<FileDto>? = null,
    @SerializedName("FormPages") val formPages: Any? = null,
    @SerializedName("Hit") val hit: Int? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("MediaFiles") val mediaFiles: List<MediaFileDto>? = null,
    @SerializedName("Properties") val properties: List<PropertyDto>? = null,
    @SerializedName("SubTitles") val subtitles: List<SubtitleDto>? = null,
    @SerializedName("SeasonNumber") val seasonNumber: Int? = null,
    @SerializedName("StartDate") val startDate: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("ViewCount") val viewCount: Int? = null,
    @SerializedName("Logo") val logo: LogoDto? = null,
    @SerializedName("Container") val container: ContainerDTO? = null
)
