/*
 * Describes one discover entry: its link, text, genres, attached files, nested tracking metadata
 * and premium flag. It is the element type of DiscoverDataDto's list, and nests DataLayerDto and
 * FilesDto.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Premium status is a nullable Boolean, so code reading it must treat null, meaning the key was
 * absent, separately from false.
 */
data class DiscoverDto(
    @field:SerializedName("Url") val url: String? = null,
    @field:SerializedName("Title") val title: String? = null,
    @field:SerializedName("Description") val description: String? = null,
    @field:SerializedName("Id") val id: String? = null,
    @field:SerializedName("ContentType") val contentType: String? = null,
    @field:SerializedName("SelfPath") val selfPath: String? = null,
    @field:SerializedName("Genres") val genres: ArrayList<String>? = null,
    @field:SerializedName("Files") val files: ArrayList<FilesDto>? = null,
    @field:SerializedName("DataLayer") val dataLayer: DataLayerDto? = null,
    @field:SerializedName("IsPremiumContent") val isContentPremium: Boolean? = null

    )
