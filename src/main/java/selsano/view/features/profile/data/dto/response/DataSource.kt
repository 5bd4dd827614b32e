package selsano.view.features.profile.data.dto.response

import jc.JsonName

/**
 * Count is read from its own key, separate from the size of contents.
 */
data class DataSource(
    @JsonName("Id") val id: String?,
    @JsonName("IxName") val ixName: String?,
    @JsonName("Name") val name: String?,
    @JsonName("Description") val description: String?,
    @JsonName("Count") val count: Int?,
    @JsonName("Contents") val contents: List<Content>?
)
