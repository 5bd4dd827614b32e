/*
 * Pairs an external id with an optional nested profile object.
 */
package selsano.view.features.home.data.dto

data class ObsalioProfileAttributesDto(
    val extId: String? = null,
    val profile: ObsalioProfileDto? = null
)
