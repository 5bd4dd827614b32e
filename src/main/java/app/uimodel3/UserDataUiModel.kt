/*
 * Holds a user's account profile for display; every field is nullable, so a partly filled record
 * can still be built and compared.
 */
package app.uimodel3

data class UserDataUiModel(
    val userId: String?,
    val userName: String?,
    val emailVerification: Boolean?,
    val fullName: String?,
    val hasPassword: String?,
    val birthDate: String?,
    val gender: String?,
    val city: String?,
    val groups: String?,
    val providerKey: String?,
    val providerToken: String?,
    val providerRefreshToken: String?,
    val allowChangePassword: Boolean?,
    val contactPermission: Boolean?,
    val consentRequired: Boolean?
)
