package selsano.view.features.discover.data.dto.response

import json.JsonName

/**
 * Every field is nullable, so callers must handle null for any of them. The JsonName strings are
 * the wire keys. The premium flag is read from "IsContentPremium" with a capital I, which the
 * property name does not follow.
 */
data class SearchItemDto(
    @field:JsonName("id") val id: String?,
    @field:JsonName("title") val title: String?,
    @field:JsonName("url") val url: String?,
    @field:JsonName("contentUrl") val contentUrl: String?,
    @field:JsonName("contentType") val contentType: String?,
    @field:JsonName("files") val files: List<FileDto>?,
    @field:JsonName("startDate") val startDate: String?,
    @field:JsonName("modifiedDate") val modifiedDate: String?,
    @field:JsonName("selfPath") val selfPath: String?,
    @field:JsonName("viewCount") val viewCount: Int?,
    @field:JsonName("ixName") val ixName: String?,
    @field:JsonName("originalName") val originalName: String?,
    @field:JsonName("serieTitle") val serieTitle: String?,
    @field:JsonName("duration") val duration: Int?,
    @field:JsonName("label") val label: String?,
    @field:JsonName("day") val day: String?,
    @field:JsonName("time") val time: String?,
    @field:JsonName("mediaFiles") val mediaFiles: List<Any>?,
    @field:JsonName("tags") val tags: List<String>?,
    @field:JsonName("archiveItem") val archiveItem: Boolean?,
    @field:JsonName("IsContentPremium") val isContentPremium: Boolean?,
)
