/*
 * Records viewing progress for a content item or episode, together with nested content details.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class MetasValueDto(
    @SerializedName("contentId") val contentId: String? = null,
    @SerializedName("episodeId") val episodeId: String? = null,
    @SerializedName("lastWatchedTime") val lastWatchedTime: Int? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null,
    @SerializedName("content") val content: UserMetasContentDto? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
)
