package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * data and errors may both be null; nothing here requires either.
 */
data class GuideResponse(
    @c_2("data")
    val data: DataDto? = null,
    @c_2("errors")
    val errors: List<GuideError>? = null
)
