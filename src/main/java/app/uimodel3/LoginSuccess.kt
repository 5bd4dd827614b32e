/*
 * Wraps a nullable LoginUiModel in an e_2 subtype whose toString prints Success(uiModel=…).
 */
package app.uimodel3

data class LoginSuccess(
    val uiModel: LoginUiModel?
) : com.bumptech.glide.e_2() {
    override fun toString(): String = "Success(uiModel=$uiModel)"
}
