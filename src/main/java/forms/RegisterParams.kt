/*
 * Carries registration form input as navigation parameters, plus two values fixed in the body: the
 * login key and the screen name. Because those two are not constructor parameters, the generated
 * equals and copy ignore them, while the hand-written hashCode and toString include them.
 */
package forms

import navigation.NavParams

data class RegisterParams(
    val name: String,
    val lastName: String,
    val email: String,
    val password: String,
    val confirmPassword: String,
    val membershipAgreement: Boolean,
    val privacyPolicy: Boolean,
    val requestTime: String,
    val ipAddress: String
) : NavParams {

    /**
     * This is the same for every instance, so adding it to hashCode keeps equal objects hashing
     * equally.
     */
    val loginApiKey: String =
        "YOUR_LOGIN_API_KEY"

    val screenName: String =
        "LoginFragment"

    // loginApiKey and screenName take part in hashCode and toString, not in equals
    override fun hashCode(): Int {
        // Folds each field with multiplier 31 in the order shown, with Int overflow wrapping. For
        // example, two params differing only in email differ at the third step and almost surely
        // end with different hashes.
        var result = name.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + password.hashCode()
        result = result * 31 + confirmPassword.hashCode()
        result = result * 31 + loginApiKey.hashCode()
        result = result * 31 + membershipAgreement.hashCode()
        result = result * 31 + privacyPolicy.hashCode()
        result = result * 31 + requestTime.hashCode()
        result = result * 31 + ipAddress.hashCode()
        result = result * 31 + screenName.hashCode()
        return result
    }

    override fun toString(): String =
        "Params(name=$name, lastName=$lastName, email=$email, password=$password, " +
            "confirmPassword=$confirmPassword, loginApiKey=$loginApiKey, " +
            "membershipAgreement=$membershipAgreement, privacyPolicy=$privacyPolicy, " +
            "requestTime=$requestTime, ipAddress=$ipAddress, screenName=$screenName)"
}
