package selsano.view.features.home.data.dto

import serialization.JsonName

/**
 * regions may be null as well as empty; handle both cases.
 */
data class TemplateDto(
    @field:JsonName("IxName") val ixName: String? = null,
    @field:JsonName("Regions") val regions: List<RegionDto>? = null
)
