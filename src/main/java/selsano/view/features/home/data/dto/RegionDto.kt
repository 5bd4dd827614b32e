/*
 * Groups a region's ControlDto list under its IxName; either field may be null.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class RegionDto(
    @SerializedName("Controls") val controls: List<ControlDto>? = null,
    @SerializedName("IxName") val ixName: String? = null
)
