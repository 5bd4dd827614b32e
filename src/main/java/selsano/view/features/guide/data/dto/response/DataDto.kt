package selsano.view.features.guide.data.dto.response

import jc.c_2

/**
 * livestream and broadCastStream have no defaults and must be passed explicitly, even as null.
 */
data class DataDto(
    @c_2("EPG")
    val epg: List<EPGDto>? = null,
    @c_2("liveStream")
    val livestream: LivestreamDto?,
    val broadCastStream: BoardCastStreamDto?
)
