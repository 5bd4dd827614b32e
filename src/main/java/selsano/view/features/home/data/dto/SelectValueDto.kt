package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Both fields default to null, so construction needs no arguments.
 */
data class SelectValueDto(
    @JsonName("Value") val value: String? = null,
    @JsonName("IxName") val ixName: String? = null
)
