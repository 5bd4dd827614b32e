package selsano.view.features.discover.data.dto.response

import json.JsonName

/**
 * Files here use lowercase-keyed FileDto, not FilesDto. Dates, day and time stay raw strings;
 * mediaFiles elements are untyped.
 */
data class PromotedItemDto(
    @JsonName("id") val id: String?,
    @JsonName("title") val title: String?,
    @JsonName("url") val url: String?,
    @JsonName("contentUrl") val contentUrl: String?,
    @JsonName("contentType") val contentType: String?,
    @JsonName("files") val files: List<FileDto>?,
    @JsonName("startDate") val startDate: String?,
    @JsonName("modifiedDate") val modifiedDate: String?,
    @JsonName("selfPath") val selfPath: String?,
    @JsonName("viewCount") val viewCount: Int?,
    @JsonName("ixName") val ixName: String?,
    @JsonName("originalName") val originalName: String?,
    @JsonName("serieTitle") val serieTitle: String?,
    @JsonName("duration") val duration: Int?,
    @JsonName("label") val label: String?,
    @JsonName("day") val day: String?,
    @JsonName("time") val time: String?,
    @JsonName("mediaFiles") val mediaFiles: List<Any?>?,
    @JsonName("tags") val tags: List<String>?,
    @JsonName("archiveItem") val archiveItem: Boolean?,
)
