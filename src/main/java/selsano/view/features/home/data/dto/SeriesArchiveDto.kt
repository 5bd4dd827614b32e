package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Field set mirrors ProgramsArchiveDto; every value is nullable and defaults to null.
 */
data class SeriesArchiveDto(
    @JsonName("Description") val description: String? = null,
    @JsonName("Files") val files: List<FileDto>? = null,
    @JsonName("Id") val id: String? = null,
    @JsonName("SelfPath") val selfPath: String? = null,
    @JsonName("Title") val title: String? = null,
    @JsonName("Url") val url: String? = null
)
