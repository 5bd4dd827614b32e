package selsano.view.features.profile.data.dto.response

import jc.c_2

/**
 * Every field is nullable; callers must handle null for each, including order.
 */
data class Ancestor(
    @c_2("ContentType")
    val contentType: String?,
    @c_2("Id")
    val id: String?,
    @c_2("IxName")
    val ixName: String?,
    @c_2("Order")
    val order: Int?,
    @c_2("Path")
    val path: String?,
    @c_2("SelfPath")
    val selfPath: String?,
    @c_2("Title")
    val title: String?,
    @c_2("Url")
    val url: String?
)
