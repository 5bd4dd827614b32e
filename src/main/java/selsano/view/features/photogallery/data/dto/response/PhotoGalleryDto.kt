/*
 * Maps one photo gallery from JSON whose keys are capitalised, bound through @SerializedName.
 * Every field is nullable, and dates and the hit count stay raw strings, so callers parse them and
 * handle any missing key.
 */
package selsano.view.features.photogallery.data.dto.response

import com.google.gson.annotations.SerializedName

data class PhotoGalleryDto(
        @SerializedName("Url") val url: String?,
        @SerializedName("Title") val title: String?,
        @SerializedName("Description") val description: String?,
        @SerializedName("StartDate") val startDate: String?,
        @SerializedName("Modifieddate") val modifiedDate: String? = null,
        @SerializedName("Hit") val hit: String?,
        @SerializedName("IsPremiumContent") val isPremiumContent: Boolean? = null,
        @SerializedName("Files") val files: List<FilesDto>? = emptyList(),
        @SerializedName("DataLayer") val dataLayer: DataLayerDto? = null
)
