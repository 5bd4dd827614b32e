/*
 * Wraps one UserMetadataDataDto under data, which stays null when not supplied.
 */
package selsano.view.features.home.data.dto

data class UserMetadataResponse(
    val data: UserMetadataDataDto? = null
)
