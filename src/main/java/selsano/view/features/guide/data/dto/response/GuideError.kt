/*
 * Describes one reported error by its message, the path of keys it concerns and its source
 * locations, all optional.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class GuideError(
    @SerializedName("locations")
    val locations: List<LocationDto>? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("path")
    val path: List<String>? = null
)
