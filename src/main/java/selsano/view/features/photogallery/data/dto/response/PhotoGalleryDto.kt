package selsano.view.features.photogallery.data.dto.response

import serialization.JsonName

/**
 * JSON keys must match exactly, case included, as in "Modifieddate". Every field is nullable, and
 * "Hit" arrives as text, not a number.
 */
data class PhotoGalleryDto(
        @JsonName("Url") val url: String?,
        @JsonName("Title") val title: String?,
        @JsonName("Description") val description: String?,
        @JsonName("StartDate") val startDate: String?,
        @JsonName("Modifieddate") val modifiedDate: String? = null,
        @JsonName("Hit") val hit: String?,
        @JsonName("IsPremiumContent") val isPremiumContent: Boolean? = null,
        @JsonName("Files") val files: List<FilesDto>? = emptyList(),
        @JsonName("DataLayer") val dataLayer: DataLayerDto? = null
)
