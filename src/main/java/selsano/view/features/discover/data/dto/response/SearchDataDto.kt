package selsano.view.features.discover.data.dto.response

import json.JsonName

/**
 * Nothing here ties count to the size of either list.
 */
data class SearchDataDto(
    @JsonName("count") val count: Int?,
    @JsonName("promotedItems") val promotedItems: List<PromotedItemDto>?,
    @JsonName("items") val items: List<SearchItemDto>?,
)
