package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * Properties can be null or empty, and callers should handle both cases.
 */
data class InsideControl(
    @JsonName("IxName") val ixName: String?,
    @JsonName("Properties") val properties: List<Property>?
)
