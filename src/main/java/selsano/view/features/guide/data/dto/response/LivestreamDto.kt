package selsano.view.features.guide.data.dto.response

import jc.c_2
import selsano.view.features.home.data.dto.MediaFileDto
import selsano.view.features.home.data.dto.PropertyDto

/**
 * Every field defaults to null, so LivestreamDto() is valid. dataLayer is untyped.
 */
data class LivestreamDto(
    @c_2("DataLayer")
    val dataLayer: Any? = null,
    @c_2("Id")
    val id: String? = null,
    @c_2("MediaFiles")
    val mediaFiles: List<MediaFileDto>? = null,
    @c_2("Properties")
    val properties: List<PropertyDto>? = null
)
