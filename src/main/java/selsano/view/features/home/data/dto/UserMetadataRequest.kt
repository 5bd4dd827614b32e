package selsano.view.features.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Same fields as UserMetadataDataDto, but each carries an explicit SerializedName key.
 */
data class UserMetadataRequest(
    @field:SerializedName("ProviderId")
    val providerId: String? = null,
    @field:SerializedName("MetaKey")
    val metaKey: String? = null,
    @field:SerializedName("MetaValue")
    val metaValue: Set<MetaValueDto>? = null
)
