/*
 * Carries a user's profile: names, birth date and education stay plain nullable strings, while
 * files, addresses, phones and interests are non-null lists of untyped elements.
 */
package app.uimodel3

data class ProfileUiModel(
    val files: ArrayList<Any?>,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val birthDate: String?,
    val addresses: ArrayList<Any?>,
    val phones: ArrayList<Any?>,
    val note: String?,
    val optIn: Boolean?,
    val gender: String?,
    val interested: ArrayList<Any?>,
    val education: String?
)
