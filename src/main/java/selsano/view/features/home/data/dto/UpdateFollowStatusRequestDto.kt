package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * All three fields are required and non-null, unlike the response types.
 */
data class UpdateFollowStatusRequestDto(
    @field:JsonName("UserName") val userName: String,
    @field:JsonName("ContentId") val contentId: String,
    @field:JsonName("FollowSeriesAndTvShows") val followSeriesAndTvShows: Boolean,
)
