package selsano.view.features.home.data.dto

import json.JsonName

/**
 * files defaults to null, which callers must tell apart from an empty list.
 */
data class PathDto(
    @JsonName("Files") val files: List<FileDto>? = null
)
