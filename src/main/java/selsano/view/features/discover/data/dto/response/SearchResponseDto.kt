/*
 * Gson wrapper that holds the search payload under the "data" key.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Data is null when the response has no "data" key.
 */
data class SearchResponseDto(
    @field:SerializedName("data") val data: SearchDataDto?,
)
