/*
 * Describes one content item as Gson reads it from JSON, nesting Ancestor, ContentTag and File
 * lists under their capitalized keys.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * ModifiedDate and StartDate stay raw strings, and Duration is an Int with no unit set here; any
 * list is null when its key is absent, so callers must check before iterating.
 */
data class Content(
        @SerializedName("Ancestors")
    val ancestors: List<Ancestor>?,
        @SerializedName("ContentTags")
    val contentTags: List<ContentTag>?,
        @SerializedName("ContentType")
    val contentType: String?,
        @SerializedName("Description")
    val description: String?,
        @SerializedName("Duration")
    val duration: Int?,
        @SerializedName("Files")
    val files: List<File>?,
        @SerializedName("Id")
    val id: String?,
        @SerializedName("IxName")
    val ixName: String?,
        @SerializedName("ModifiedDate")
    val modifiedDate: String?,
        @SerializedName("Path")
    val path: String?,
        @SerializedName("SelfPath")
    val selfPath: String?,
        @SerializedName("ShortTitle")
    val shortTitle: String?,
        @SerializedName("StartDate")
    val startDate: String?,
        @SerializedName("Title")
    val title: String?,
        @SerializedName("Url")
    val url: String?,
        @SerializedName("Writer")
    val writer: String?,
        @SerializedName("Text")
    val text: String?
)
