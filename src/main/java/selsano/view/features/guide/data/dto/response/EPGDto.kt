package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * Date stays a string here, and null Items differs from an empty list.
 */
data class EPGDto(
    @c_2("Date")
    val date: String? = null,
    @c_2("Id")
    val id: String? = null,
    @c_2("Items")
    val items: List<ItemDto>? = null
)
