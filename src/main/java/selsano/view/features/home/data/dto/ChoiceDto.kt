package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Either key may be absent; missing ones leave that field null.
 */
data class ChoiceDto(
    @JsonName("Id")
    val id: String? = null,
    @JsonName("Value")
    val value: String? = null
)
