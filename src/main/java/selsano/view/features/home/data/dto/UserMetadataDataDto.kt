/*
 * Groups a provider ID, meta key and set of MetaValueDto values, all nullable with null defaults.
 */
package selsano.view.features.home.data.dto

data class UserMetadataDataDto(
    val providerId: String? = null,
    val metaKey: String? = null,
    val metaValue: Set<MetaValueDto>? = null
)
