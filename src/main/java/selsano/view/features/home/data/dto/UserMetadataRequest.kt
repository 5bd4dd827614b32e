package selsano.view.features.home.data.dto

import json.JsonName

/**
 * Same fields as UserMetadataDataDto, but each carries an explicit JsonName key.
 */
data class UserMetadataRequest(
    @field:JsonName("ProviderId")
    val providerId: String? = null,
    @field:JsonName("MetaKey")
    val metaKey: String? = null,
    @field:JsonName("MetaValue")
    val metaValue: Set<MetaValueDto>? = null
)
