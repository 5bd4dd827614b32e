package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Keys are capitalized; any absent field stays null, so an empty object is valid.
 */
data class ContainerDTO(
    @JsonName("Id")
    val id: String? = null,
    @JsonName("IxName")
    val ixName: String? = null,
    @JsonName("Url")
    val url: String? = null,
    @JsonName("Title")
    val title: String? = null,
    @JsonName("Text")
    val text: String? = null,
    @JsonName("Description")
    val description: String? = null
)
