package selsano.view.features.profile.data.dto.response

import jc.c_2

/**
 * All fields are nullable, so consumers null-check each. Dates stay unparsed strings here, and
 * duration is a plain Int with no unit fixed.
 */
data class Content(
        @c_2("Ancestors")
    val ancestors: List<Ancestor>?,
        @c_2("ContentTags")
    val contentTags: List<ContentTag>?,
        @c_2("ContentType")
    val contentType: String?,
        @c_2("Description")
    val description: String?,
        @c_2("Duration")
    val duration: Int?,
        @c_2("Files")
    val files: List<File>?,
        @c_2("Id")
    val id: String?,
        @c_2("IxName")
    val ixName: String?,
        @c_2("ModifiedDate")
    val modifiedDate: String?,
        @c_2("Path")
    val path: String?,
        @c_2("SelfPath")
    val selfPath: String?,
        @c_2("ShortTitle")
    val shortTitle: String?,
        @c_2("StartDate")
    val startDate: String?,
        @c_2("Title")
    val title: String?,
        @c_2("Url")
    val url: String?,
        @c_2("Writer")
    val writer: String?,
        @c_2("Text")
    val text: String?
)
