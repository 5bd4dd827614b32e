package selsano.view.features.home.data.dto

import json.JsonName

/**
 * "IxName" and "ixName" are distinct keys filling separate fields. title, path and order have no
 * default and must always be passed.
 */
data class AncestorDto(
    @JsonName("Id")
    val id: String? = null,
    @JsonName("ContentType")
    val contentType: String? = null,
    @JsonName("IxName")
    val ixName: String? = null,
    @JsonName("ixName")
    val ixNameUser: String? = null,
    @JsonName("SelfPath")
    val selfPath: String? = null,
    @JsonName("Url")
    val url: String? = null,
    @JsonName("ModifiedDate")
    val modifiedDate: String? = null,
    @JsonName("Description")
    val description: String? = null,
    @JsonName("IsPremiumContent")
    val isPremiumContent: Boolean? = null,
    @JsonName("Title")
    val title: String?,
    @JsonName("Path")
    val path: String?,
    @JsonName("Order")
    val order: Int?
)
