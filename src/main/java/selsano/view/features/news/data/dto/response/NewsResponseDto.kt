/*
 * Holds the response's top-level "data" JSON object, mapped by @SerializedName.
 */
package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

data class NewsResponseDto(
    @SerializedName("data")
    val data: NewsDataDto?,
)
