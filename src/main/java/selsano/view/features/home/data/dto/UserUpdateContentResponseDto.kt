/*
 * Holds the response body of a user content update, whose data stays null when absent.
 */
package selsano.view.features.home.data.dto

data class UserUpdateContentResponseDto(
    val data: UserUpdateContentDataDto? = null
)
