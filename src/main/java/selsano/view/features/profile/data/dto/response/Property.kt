package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * selectValues is a mutable ArrayList, and value is always held as a String.
 */
data class Property(
    @JsonName("IxName") val ixName: String?,
    @JsonName("Name") val name: String?,
    @JsonName("Value") val value: String?,
    @JsonName("SelectValues") val selectValues: ArrayList<SelectValue>?
)
