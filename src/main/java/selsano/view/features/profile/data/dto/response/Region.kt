package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * A null controls list and an empty one are unequal values here.
 */
data class Region(
    @JsonName("IxName") val ixName: String?,
    @JsonName("Controls") val controls: List<Control>?
)
