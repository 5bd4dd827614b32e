/*
 * Gson-mapped file entry pairing a Url with optional MetaDataDto section metadata.
 */
package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

data class FilesDto(
    @SerializedName("Metadata") val metadata: MetaDataDto? = null,
    @SerializedName("Url") val url: String?
)
