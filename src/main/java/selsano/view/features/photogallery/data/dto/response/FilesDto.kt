package selsano.view.features.photogallery.data.dto.response

import androidx.annotation.Keep
import json.JsonName

/**
 * Unlike metadata, url has no default, so constructing this in code requires passing it, even as
 * null.
 */
@Keep
data class FilesDto(
    @JsonName("Metadata") val metadata: MetaDataDto? = null,
    @JsonName("Url") val url: String?
)
