/*
 * Maps a file entry from JSON with capitalized keys, unlike FileDto's lowercase ones.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.MetadataDto

/**
 * Null defaults let Kotlin code build it without arguments.
 */
data class FilesDto(
    @SerializedName("Metadata") val metaData: MetadataDto? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Url") val url: String? = null,
)
