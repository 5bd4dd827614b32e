/*
 * Holds the series detail found under the "seriesDetail" key of the player response's data object.
 */
package selsano.view.features.player.data.dto.response

import com.google.gson.annotations.SerializedName

data class DataDto(
        @SerializedName("seriesDetail") val seriesDetail: SeriesDetailDto?
)
