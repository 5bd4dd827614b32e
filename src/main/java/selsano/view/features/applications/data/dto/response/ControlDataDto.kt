/*
 * Gson model for a control, mapping IxName, Properties and SelectValues; every field is nullable,
 * so absent JSON keys come through as null.
 */
package selsano.view.features.applications.data.dto.response

import com.google.gson.annotations.SerializedName
import selsano.view.features.home.data.dto.PropertyDto
import selsano.view.features.home.data.dto.SelectValueDto

data class ControlDataDto(
    @field:SerializedName("IxName")
    val ixName: String?,
    @field:SerializedName("Properties")
    val properties: List<PropertyDto>?,
    @field:SerializedName("SelectValues")
    val selectValues: List<SelectValueDto>?

)
