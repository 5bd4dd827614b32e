/*
 * Wraps one nullable Data, whose results each carry only a message.
 */
package selsano.view.features.login.data.dto.response

data class ForgotPasswordResponse(
    val data: Data?
)
