package selsano.view.features.player.data.dto.response

import serialization.JsonName

/**
 * Top-level envelope; series detail is found at data.seriesDetail, and either level may be null.
 */
data class PlayerPageResponse(
        @JsonName("data") val data: DataDto?
)
