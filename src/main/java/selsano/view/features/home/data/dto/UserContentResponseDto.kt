/*
 * Wraps one nullable UserDataDto in a field named data, without SerializedName.
 */
package selsano.view.features.home.data.dto

data class UserContentResponseDto(
    val data: UserDataDto? = null
)
