/*
 * Carries a login response's user record, with every property nullable, so each read must handle
 * null.
 */
package selsano.view.features.login.data.dto.response

/**
 * As a data class, its equals, hashCode, toString and copy cover all fifteen properties, including
 * both provider tokens.
 */
data class UserData(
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
