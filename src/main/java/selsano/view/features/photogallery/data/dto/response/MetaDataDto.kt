package selsano.view.features.photogallery.data.dto.response

import androidx.annotation.Keep
import json.JsonName

/**
 * Holds only the optional Section key.
 */
@Keep
data class MetaDataDto(
    @JsonName("Section") val section: String? = null,
)
