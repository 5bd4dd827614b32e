/*
 * Top-level player page response: the series detail is reached through data.seriesDetail, and
 * either level may be null.
 */
package selsano.view.features.player.data.dto.response

import com.google.gson.annotations.SerializedName

data class PlayerPageResponse(
        @SerializedName("data") val data: DataDto?
)
