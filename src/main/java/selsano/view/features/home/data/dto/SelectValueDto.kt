/*
 * Pairs a selectable Value with its IxName, the element type of PropertyDto.selectValues.
 */
package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

data class SelectValueDto(
    @SerializedName("Value") val value: String? = null,
    @SerializedName("IxName") val ixName: String? = null
)
