package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName; every field, including selectValues, may be null.
 */
data class PropertyDto(
    @SerializedName("IxName") val ixName: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Value") val value: String? = null,
    @SerializedName("SelectValues") val selectValues: List<SelectValueDto>? = null
)
