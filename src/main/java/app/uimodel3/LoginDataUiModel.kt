/*
 * Holds a nullable login status and a non-null, mutable list of login results.
 */
package app.uimodel3

data class LoginDataUiModel(
    val status: String?,
    val result: ArrayList<LoginResultUiModel>
)
