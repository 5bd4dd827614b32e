package selsano.view.features.home.data.dto

import jc.c_2

/**
 * Every field is nullable and defaults to null, so a missing entry leaves its field null rather
 * than failing. Callers must null-check even id and title. FormPages is typed Any, so its shape
 * goes unchecked until cast.
 */
data class WidgetData(
    @c_2("Ancestors") val ancestors: List<AncestorDto>? = null,
    @c_2("ContentType") val contentType: String? = null,
    @c_2("DataLayer") val dataLayer: DataLayerDto? = null,
    @c_2("Description") val description: String? = null,
    @c_2("Duration") val duration: Int? = null,
    @c_2("EpisodeNumber") val episodeNumber: Int? = null,
    @c_2("Files") val files: List<FileDto>? = null,
    @c_2("FormPages") val formPages: Any? = null,
    @c_2("Hit") val hit: Int? = null,
    @c_2("Id") val id: String? = null,
    @c_2("MediaFiles") val mediaFiles: List<MediaFileDto>? = null,
    @c_2("Properties") val properties: List<PropertyDto>? = null,
    @c_2("SubTitles") val subtitles: List<SubtitleDto>? = null,
    @c_2("SeasonNumber") val seasonNumber: Int? = null,
    @c_2("StartDate") val startDate: String? = null,
    @c_2("Text") val text: String? = null,
    @c_2("Title") val title: String? = null,
    @c_2("Url") val url: String? = null,
    @c_2("ViewCount") val viewCount: Int? = null,
    @c_2("Logo") val logo: LogoDto? = null,
    @c_2("Container") val container: ContainerDTO? = null
)
