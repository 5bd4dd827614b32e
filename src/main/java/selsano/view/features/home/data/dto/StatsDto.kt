/*
 * Rating, like and episode counts from PascalCase JSON keys; any key missing from the payload
 * stays 0.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class StatsDto(
    @field:SerializedName("Rating") val rating: Int = 0,
    @field:SerializedName("LikeCount") val likeCount: Int = 0,
    @field:SerializedName("EpisodeCount") val episodeCount: Int = 0
)
