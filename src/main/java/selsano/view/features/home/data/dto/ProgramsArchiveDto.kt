/*
 * Carries one programs archive entry whose fields all default to null and map to capitalized JSON
 * keys.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Same fields and keys as SeriesArchiveDto, so one JSON shape fits both.
 */
data class ProgramsArchiveDto(
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Files") val files: List<FileDto>? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("SelfPath") val selfPath: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null
)
