package selsano.view.features.home.data.dto

import jc.JsonName

/**
 * Wraps a ContentDto alongside its own id, title and url. The last three fields have no default,
 * so construction must pass them explicitly.
 */
data class ContentViewDto(
    @JsonName("Content") val content: ContentDto? = null,
    @JsonName("Description") val description: String? = null,
    @JsonName("Files") val files: List<FileDto>? = null,
    @JsonName("Properties") val properties: List<PropertyDto>? = null,
    @JsonName("Id") val id: String? = null,
    @JsonName("Title") val title: String? = null,
    @JsonName("Url") val url: String? = null,
    @JsonName("ModifiedDate") val modifiedDate: String?,
    @JsonName("ShortTitle") val shortTitle: String?,
    @JsonName("StartDate") val startDate: String?
)
