/*
 * Holds the nullable Section string from a FilesDto's Metadata object.
 */
package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

data class MetaDataDto(
    @SerializedName("Section") val section: String? = null
)
