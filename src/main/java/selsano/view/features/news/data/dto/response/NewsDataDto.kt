/*
 * Wraps one nullable NewsDto under the lowercase "news" JSON key.
 */
package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

data class NewsDataDto(
    @SerializedName("news") val news: NewsDto?
)
