package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * Both fields may be null; check file before using a subtitle.
 */
data class SubtitleDto(
    @field:JsonName("Language") val language: String? = null,
    @field:JsonName("File") val file: FileDto? = null
)
