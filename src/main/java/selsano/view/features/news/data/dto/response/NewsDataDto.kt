package selsano.view.features.news.data.dto.response

import json.JsonName

/**
 * Wraps the payload under the "news" key; news has no default, so it must be passed, possibly as
 * null.
 */
data class NewsDataDto(
    @JsonName("news") val news: NewsDto?
)
