/*
 * Describes one EPG entry: an optional date string, an id and its programme items.
 */
package selsano.view.features.guide.data.dto.response

import com.google.gson.annotations.SerializedName

data class EPGDto(
    @SerializedName("Date")
    val date: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Items")
    val items: List<ItemDto>? = null
)
