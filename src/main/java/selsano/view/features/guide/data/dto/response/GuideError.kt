package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * Every field defaults to null, so a message-only error still constructs.
 */
data class GuideError(
    @c_2("locations")
    val locations: List<LocationDto>? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("path")
    val path: List<String>? = null
)
