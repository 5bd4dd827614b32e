package selsano.view.features.news.data.dto.response

import json.JsonName

/**
 * section is the only field and may be null, so an empty MetaDataDto carries no section.
 */
data class MetaDataDto(
    @JsonName("Section") val section: String? = null
)
