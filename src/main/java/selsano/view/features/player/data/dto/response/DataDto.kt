package selsano.view.features.player.data.dto.response

import serialization.JsonName

/**
 * Carries "seriesDetail" inside the player page's "data" object, and it may be null.
 */
data class DataDto(
        @JsonName("seriesDetail") val seriesDetail: SeriesDetailDto?
)
