/*
 * Holds a message, returnUrl and userData, and any of the three may be null.
 */
package selsano.view.features.login.data.dto.response

data class LoginResult(
    val message: String?,
    val returnUrl: String?,
    val userData: UserData?
)
