package selsano.view.features.home.data.dto

import json.JsonName

/**
 * metaValue is a list, so one MetaKey can carry several values. Either field may be null.
 */
data class UserMetasDto(
    @JsonName("MetaKey") val metaKey: String? = null,
    @JsonName("MetaValue") val metaValue: List<MetasValueDto>? = null
)
