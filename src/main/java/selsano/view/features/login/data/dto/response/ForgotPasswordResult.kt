/*
 * Holds one nullable message, the only field of each result in Data.
 */
package selsano.view.features.login.data.dto.response

data class ForgotPasswordResult(
    val message: String?
)
