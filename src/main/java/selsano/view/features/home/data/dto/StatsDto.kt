package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * Each count defaults to 0 and is non-null, so callers never null-check.
 */
data class StatsDto(
    @field:JsonName("Rating") val rating: Int = 0,
    @field:JsonName("LikeCount") val likeCount: Int = 0,
    @field:JsonName("EpisodeCount") val episodeCount: Int = 0
)
