/*
 * Holds a registration status, its results, the user and whether that user is new.
 */
package app.uimodel3

data class RegisterDataUiModel(
    val status: String?,
    val result: ArrayList<uimodel.RegisterResultUiModel>?,
    val user: UserUiModel?,
    val isNewUser: Boolean?
)
