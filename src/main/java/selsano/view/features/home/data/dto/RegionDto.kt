package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Controls may be null; treat that apart from an empty control list.
 */
data class RegionDto(
    @JsonName("Controls") val controls: List<ControlDto>? = null,
    @JsonName("IxName") val ixName: String? = null
)
