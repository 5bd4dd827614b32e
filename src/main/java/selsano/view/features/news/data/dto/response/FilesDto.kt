package selsano.view.features.news.data.dto.response

import json.JsonName

/**
 * url has no default, so callers must pass it explicitly, even as null; metadata may be omitted.
 */
data class FilesDto(
    @JsonName("Metadata") val metadata: MetaDataDto? = null,
    @JsonName("Url") val url: String?
)
