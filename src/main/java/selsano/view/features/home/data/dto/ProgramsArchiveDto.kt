package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Same fields as SeriesArchiveDto; all nullable, so callers must handle missing values.
 */
data class ProgramsArchiveDto(
    @JsonName("Description") val description: String? = null,
    @JsonName("Files") val files: List<FileDto>? = null,
    @JsonName("Id") val id: String? = null,
    @JsonName("SelfPath") val selfPath: String? = null,
    @JsonName("Title") val title: String? = null,
    @JsonName("Url") val url: String? = null
)
