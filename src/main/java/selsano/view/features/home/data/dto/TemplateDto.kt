/*
 * Layout template named by IxName, with an optional list of RegionDto entries.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class TemplateDto(
    @field:SerializedName("IxName") val ixName: String? = null,
    @field:SerializedName("Regions") val regions: List<RegionDto>? = null
)
