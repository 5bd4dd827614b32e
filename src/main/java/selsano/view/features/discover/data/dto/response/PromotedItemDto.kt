/*
 * Carries one promoted item of a search response as Gson maps it from JSON, including its nested
 * list of FileDto entries. Every field is nullable, so an absent key leaves null instead of
 * failing the parse.
 */
package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Dates, day and time stay raw strings and mediaFiles holds untyped elements, so callers must
 * parse or cast them themselves, since nothing here converts them.
 */
data class PromotedItemDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("contentUrl") val contentUrl: String?,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("files") val files: List<FileDto>?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("modifiedDate") val modifiedDate: String?,
    @SerializedName("selfPath") val selfPath: String?,
    @SerializedName("viewCount") val viewCount: Int?,
    @SerializedName("ixName") val ixName: String?,
    @SerializedName("originalName") val originalName: String?,
    @SerializedName("serieTitle") val serieTitle: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("label") val label: String?,
    @SerializedName("day") val day: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("mediaFiles") val mediaFiles: List<Any?>?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("archiveItem") val archiveItem: Boolean?,
)
