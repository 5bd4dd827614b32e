/*
 * Holds a nullable status and a nullable list of forgot-password results.
 */
package app.uimodel3

data class DataUiModel(
    val status: String?,
    val result: List<uimodel.ForgotPasswordResultUiModel>?
)
