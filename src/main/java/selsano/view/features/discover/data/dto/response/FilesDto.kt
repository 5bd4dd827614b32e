package selsano.view.features.discover.data.dto.response

import json.JsonName
import selsano.view.features.home.data.dto.MetadataDto

/**
 * Expects capitalized keys; every field defaults to null, so it can be built empty.
 */
data class FilesDto(
    @JsonName("Metadata") val metaData: MetadataDto? = null,
    @JsonName("Id") val id: String? = null,
    @JsonName("Url") val url: String? = null,
)
