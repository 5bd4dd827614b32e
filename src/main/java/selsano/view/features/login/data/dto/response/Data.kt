/*
 * Holds a status and a list of results, and either may be null.
 */
package selsano.view.features.login.data.dto.response

data class Data(
    val status: String?,
    val result: List<ForgotPasswordResult>?
)
