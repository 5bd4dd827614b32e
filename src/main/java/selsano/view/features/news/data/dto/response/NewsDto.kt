/*
 * Maps one news article from JSON, keeping dates as unparsed strings and nesting FilesDto and
 * DataLayerDto.
 */
package selsano.view.features.news.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Url through ModifiedDate have no defaults; Files defaults to an empty list, not null.
 */
data class NewsDto(
    @SerializedName("Url") val url: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Text") val text: String?,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("ModifiedDate") val modifiedDate: String?,
    @SerializedName("IsPremiumContent") val isPremiumContent: Boolean? = null,
    @SerializedName("Files") val files: List<FilesDto>? = emptyList(),
    @SerializedName("DataLayer") val dataLayer: DataLayerDto? = null
)
