/*
 * Maps one control node from JSON, holding its properties, nested InsideControl children and an
 * optional DataSource.
 */
package selsano.view.features.profile.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * ContentViews is typed ArrayList<Any>, so Gson yields untyped values such as maps; every field
 * may be null.
 */
data class Control(
        @SerializedName("Code")
    val code: String?,
        @SerializedName("IxName")
    val ixName: String?,
        @SerializedName("ContentCount")
    val contentCount: Int?,
        @SerializedName("Properties")
    val properties: ArrayList<Property>?,
        @SerializedName("Controls")
    val controls: ArrayList<InsideControl>?,
        @SerializedName("ContentViews")
    val contentViews: ArrayList<Any>?,
        @SerializedName("DataSource")
    val dataSource: DataSource?
)
