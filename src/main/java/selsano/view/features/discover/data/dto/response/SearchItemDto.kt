package selsano.view.features.discover.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for any of them. The SerializedName
 * strings are the wire keys. The premium flag is read from "IsContentPremium" with a capital I,
 * which the property name does not follow.
 */
data class SearchItemDto(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("contentUrl") val contentUrl: String?,
    @field:SerializedName("contentType") val contentType: String?,
    @field:SerializedName("files") val files: List<FileDto>?,
    @field:SerializedName("startDate") val startDate: String?,
    @field:SerializedName("modifiedDate") val modifiedDate: String?,
    @field:SerializedName("selfPath") val selfPath: String?,
    @field:SerializedName("viewCount") val viewCount: Int?,
    @field:SerializedName("ixName") val ixName: String?,
    @field:SerializedName("originalName") val originalName: String?,
    @field:SerializedName("serieTitle") val serieTitle: String?,
    @field:SerializedName("duration") val duration: Int?,
    @field:SerializedName("label") val label: String?,
    @field:SerializedName("day") val day: String?,
    @field:SerializedName("time") val time: String?,
    @field:SerializedName("mediaFiles") val mediaFiles: List<Any>?,
    @field:SerializedName("tags") val tags: List<String>?,
    @field:SerializedName("archiveItem") val archiveItem: Boolean?,
    @field:SerializedName("IsContentPremium") val isContentPremium: Boolean?,
)
