/*
 * Holds only the error list and the error flag of a response.
 */
package selsano.view.features.profile.data.dto.response

data class UserProfileImageResponse(
    val errors: List<Any?>?,
    val hasError: Boolean?
)
