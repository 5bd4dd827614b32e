/*
 * Holds one livestream entry parsed by Gson, reusing the home feature's media-file and property
 * DTOs for its lists. Every field defaults to null, so absent keys stay null.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.MediaFileDto
import selsano.view.features.home.data.dto.PropertyDto

data class LivestreamDto(
    @SerializedName("DataLayer")
    val dataLayer: Any? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("MediaFiles")
    val mediaFiles: List<MediaFileDto>? = null,
    @SerializedName("Properties")
    val properties: List<PropertyDto>? = null
)
