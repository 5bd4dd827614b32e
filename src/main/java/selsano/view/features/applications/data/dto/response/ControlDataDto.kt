package selsano.view.features.applications.data.dto.response

import json.JsonName
import selsano.view.features.home.data.dto.PropertyDto
import selsano.view.features.home.data.dto.SelectValueDto

/**
 * JSON keys are capitalised, and every field is nullable, so each absent key arrives as null.
 */
data class ControlDataDto(
    @field:JsonName("IxName")
    val ixName: String?,
    @field:JsonName("Properties")
    val properties: List<PropertyDto>?,
    @field:JsonName("SelectValues")
    val selectValues: List<SelectValueDto>?

)
