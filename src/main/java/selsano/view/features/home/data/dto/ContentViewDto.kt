/*
 * Wraps a ContentDto with view-level fields such as title, short title and start date, all decoded
 * by Gson from capitalized JSON keys.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The last three parameters have no defaults and must be passed when built in Kotlin; dates stay
 * raw strings.
 */
data class ContentViewDto(
    @SerializedName("Content") val content: ContentDto? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Files") val files: List<FileDto>? = null,
    @SerializedName("Properties") val properties: List<PropertyDto>? = null,
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null,
    @SerializedName("ModifiedDate") val modifiedDate: String?,
    @SerializedName("ShortTitle") val shortTitle: String?,
    @SerializedName("StartDate") val startDate: String?
)
