package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * The id is nullable, so callers must handle a missing value.
 */
data class BoardCastStreamDto(
    @c_2("Id")
    val id: String?
)
