package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * Both fields default to null, and no range is enforced on either.
 */
data class LocationDto(
    @c_2("column")
    val column: Int? = null,
    @c_2("line")
    val line: Int? = null
)
