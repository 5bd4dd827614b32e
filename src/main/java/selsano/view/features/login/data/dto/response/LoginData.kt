/*
 * Holds a nullable status and a nullable ArrayList of LoginResult entries.
 */
package selsano.view.features.login.data.dto.response

import java.util.ArrayList

data class LoginData(
    val status: String?,
    val result: ArrayList<LoginResult>?
)
