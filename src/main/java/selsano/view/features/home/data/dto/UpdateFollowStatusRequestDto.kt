/*
 * Follow-update request body; with no defaults, callers must give user name, content id and series
 * flag.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateFollowStatusRequestDto(
    @field:SerializedName("UserName") val userName: String,
    @field:SerializedName("ContentId") val contentId: String,
    @field:SerializedName("FollowSeriesAndTvShows") val followSeriesAndTvShows: Boolean,
)
