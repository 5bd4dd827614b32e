package selsano.view.features.news.data.dto.response

import serialization.JsonName

/**
 * The "data" field is nullable, so callers must handle responses that lack it.
 */
data class NewsResponseDto(
    @JsonName("data")
    val data: NewsDataDto?,
)
