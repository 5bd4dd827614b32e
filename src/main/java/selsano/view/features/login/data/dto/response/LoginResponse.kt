/*
 * Wraps one nullable LoginData, so callers must null-check before reading its results.
 */
package selsano.view.features.login.data.dto.response

data class LoginResponse(
    val data: LoginData?
)
