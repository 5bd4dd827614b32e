package selsano.view.features.home.data.dto

import json.JsonName

/**
 * partNumber is a String while duration is an Int. Any field not passed keeps its null default.
 */
data class UserUpdateContentRequestDto(
    @JsonName("UserName") val userName: String? = null,
    @JsonName("ContentId") val contentId: String? = null,
    @JsonName("PartNumber") val partNumber: String? = null,
    @JsonName("Duration") val duration: Int? = null
)
