/*
 * Holds one file entry that Gson maps from lowercase JSON keys; every field is nullable, so a
 * missing key leaves null.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.MetadataDto

data class FileDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("metadata") val metaData: MetadataDto?,
)
