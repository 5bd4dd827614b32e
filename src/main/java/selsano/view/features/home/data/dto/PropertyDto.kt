package selsano.view.features.home.data.dto

import json.JsonName

/**
 * JSON keys come from JsonName; every field, including selectValues, may be null.
 */
data class PropertyDto(
    @JsonName("IxName") val ixName: String? = null,
    @JsonName("Name") val name: String? = null,
    @JsonName("Value") val value: String? = null,
    @JsonName("SelectValues") val selectValues: List<SelectValueDto>? = null
)
