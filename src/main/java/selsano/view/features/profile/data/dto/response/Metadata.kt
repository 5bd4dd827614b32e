package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * Every field is nullable, and equality compares all three fields.
 */
data class Metadata(
    @JsonName("Description") val description: String?,
    @JsonName("Section") val section: String?,
    @JsonName("Title") val title: String?
)
