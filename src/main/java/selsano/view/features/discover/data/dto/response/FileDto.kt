package selsano.view.features.discover.data.dto.response

import json.JsonName
import selsano.view.features.home.data.dto.MetadataDto

/**
 * Keys are lowercase, unlike FilesDto, and each field may be null.
 */
data class FileDto(
    @JsonName("id") val id: String?,
    @JsonName("title") val title: String?,
    @JsonName("url") val url: String?,
    @JsonName("metadata") val metaData: MetadataDto?,
)
