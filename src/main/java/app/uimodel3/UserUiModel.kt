/*
 * Describes an account: identity, provider and creation fields, a nested profile, lock and
 * confirmation flags, and non-null untyped lists for groups, roles, saved queries and channels.
 */
package app.uimodel3

data class UserUiModel(
    val id: String?,
    val userName: String?,
    val email: String?,
    val provider: String?,
    val providerId: String?,
    val createdDate: String?,
    val password: String?,
    val profile: ProfileUiModel?,
    val isLockedOut: Boolean?,
    val isConfirmed: Boolean?,
    val groups: ArrayList<Any?>,
    val roles: ArrayList<Any?>,
    val application: String?,
    val savedQueries: ArrayList<Any?>,
    val channels: ArrayList<Any?>
)
