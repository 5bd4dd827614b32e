/*
 * Accepts a form only with a non-empty name, a non-null description and isPublic, and isPremium
 * exactly false.
 */
package app.splash

class FormValidationCoroutine(
    private val name: String?,
    private val description: String?,
    private val isPublic: Boolean?,
    private val isPremium: Boolean?
) {

    fun isEmailColor(): Boolean {
        return name != null && name.isNotEmpty() && description != null &&
               isPublic != null && isPremium == false
    }
}
