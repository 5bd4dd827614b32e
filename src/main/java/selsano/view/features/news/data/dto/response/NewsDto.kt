package selsano.view.features.news.data.dto.response

import json.JsonName

/**
 * files is nullable but defaults to an empty list, so callers may get either null or empty. A null
 * isPremiumContent is distinct from false.
 */
data class NewsDto(
    @JsonName("Url") val url: String?,
    @JsonName("Title") val title: String?,
    @JsonName("Description") val description: String?,
    @JsonName("Text") val text: String?,
    @JsonName("StartDate") val startDate: String?,
    @JsonName("ModifiedDate") val modifiedDate: String?,
    @JsonName("IsPremiumContent") val isPremiumContent: Boolean? = null,
    @JsonName("Files") val files: List<FilesDto>? = emptyList(),
    @JsonName("DataLayer") val dataLayer: DataLayerDto? = null
)
