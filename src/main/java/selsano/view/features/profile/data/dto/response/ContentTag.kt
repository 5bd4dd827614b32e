package selsano.view.features.profile.data.dto.response

import jc.c_2

/**
 * Both fields are nullable, so a tag may lack its name.
 */
data class ContentTag(
        @c_2("IxName")
    val ixName: String?,
        @c_2("Name")
    val name: String?
)
