package selsano.view.features.profile.data.dto.response

import jc.c_2

/**
 * Every field may be null, including each list.
 */
data class Control(
        @c_2("Code")
    val code: String?,
        @c_2("IxName")
    val ixName: String?,
        @c_2("ContentCount")
    val contentCount: Int?,
        @c_2("Properties")
    val properties: ArrayList<Property>?,
        @c_2("Controls")
    val controls: ArrayList<InsideControl>?,
        @c_2("ContentViews")
    val contentViews: ArrayList<Any>?,
        @c_2("DataSource")
    val dataSource: DataSource?
)
