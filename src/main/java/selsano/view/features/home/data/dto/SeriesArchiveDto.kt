/*
 * Carries one series archive entry with description, files, id, self path, title and url, each
 * nullable.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Field names and JSON keys match ProgramsArchiveDto one for one.
 */
data class SeriesArchiveDto(
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Files") val files: List<FileDto>? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("SelfPath") val selfPath: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null
)
