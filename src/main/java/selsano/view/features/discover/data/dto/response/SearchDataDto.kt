/*
 * Holds a search response: a count plus separate PromotedItemDto and SearchItemDto lists, any of
 * which may be null.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

data class SearchDataDto(
    @SerializedName("count") val count: Int?,
    @SerializedName("promotedItems") val promotedItems: List<PromotedItemDto>?,
    @SerializedName("items") val items: List<SearchItemDto>?,
)
